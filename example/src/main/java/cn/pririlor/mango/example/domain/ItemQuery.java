/*
 * Query object for item lookups; name is its only own field, and any other criteria come from
 * BaseQueryDomain.
 */
package cn.pririlor.mango.example.domain;

import cn.pririlor.mango.core.domain.BaseQueryDomain;

/**
 * 条目查询条件
 */
public class ItemQuery extends BaseQueryDomain {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
