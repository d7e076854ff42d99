<#assign kind = "查询条件">
<#include "DTO.java.ftl">
