<#assign kind = "表单">
<#include "DTO.java.ftl">
