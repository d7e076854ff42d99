/*
 * Form-side subtype of BaseDomain that adds no fields of its own.
 */
package cn.pririlor.mango.core.domain;

/**
 * 表单对象，字段均继承自BaseDomain
 */
public class BaseFormDomain extends BaseDomain {

    private static final long serialVersionUID = 1L;

}
