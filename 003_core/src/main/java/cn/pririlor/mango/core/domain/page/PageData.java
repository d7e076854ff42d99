/*
 * Page result carrying the records of one page and the total count across all pages, with Swagger
 * descriptions for the API docs.
 */
package cn.pririlor.mango.core.domain.page;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 */
public class PageData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("数据")
    private List<T> records;

    @ApiModelProperty("总数")
    private long total;

    /**
     * records is null until it is set; total starts at 0.
     */
    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
