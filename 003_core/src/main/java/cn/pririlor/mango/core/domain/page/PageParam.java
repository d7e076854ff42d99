/*
 * Paging input with a 1-based page number and a page size, defaulting to page 1 with 10 records,
 * plus the row offset derived from them.
 */
package cn.pririlor.mango.core.domain.page;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 分页参数
 */
public class PageParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "当前页，默认：1", example = "1")
    private int page = 1;

    @ApiModelProperty(value = "每页记录数，默认：10", example = "10")
    private int size = 10;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 起始记录数，用于 LIMIT #{size} OFFSET #{offset}
     */
    public int getOffset() {
        // Page 3 with size 10 gives (3 - 1) * 10 = 20, and page 1 gives offset 0 for any size.
        return (page - 1) * size;
    }
}
