/*
 * Entity for one row of the example table; it adds only name, and id, creator, modifier and
 * isDeleted come from BaseDomain.
 */
package cn.pririlor.mango.example.domain;

import cn.pririlor.mango.core.domain.BaseDomain;

/**
 * 条目
 */
public class Item extends BaseDomain {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
