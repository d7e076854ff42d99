/*
 * Form object for item add and edit requests; the id used by edit comes from BaseFormDomain, and
 * this class adds only name.
 */
package cn.pririlor.mango.example.domain;

import cn.pririlor.mango.core.domain.BaseFormDomain;

/**
 * 条目表单
 */
public class ItemForm extends BaseFormDomain {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
