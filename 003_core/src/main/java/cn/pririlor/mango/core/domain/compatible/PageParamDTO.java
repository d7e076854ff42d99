/*
 * Paging request parameters in which rowStart, the zero-based offset of the first row, is
 * recomputed whenever currentPage or pageSize is set. Defaults are page 1, 10 rows per page,
 * offset 0 and descending order.
 */
package cn.pririlor.mango.core.domain.compatible;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PageParamDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "起始记录数，默认：0", hidden = true, example = "0")
    private Integer rowStart = 0;

    @ApiModelProperty(value = "当前页，默认：1", example = "1")
    private Integer currentPage = 1;

    @ApiModelProperty(value = "每页记录数，默认为10", example = "10")
    private Integer pageSize = PageKit.PAGE_SIZE_10;

    @ApiModelProperty("排序字段，默认：gmt_modified")
    private String sort;

    @ApiModelProperty("排序方式:升序:asc,降序：默认，desc")
    private String order = "desc";

    public PageParamDTO(Integer currentPage, Integer pageSize) {
        this.currentPage = currentPage;
        // Goes through setPageSize so rowStart comes from both arguments; for example, page 3 with
        // size 20 gives (3 - 1) * 20 = 40.
        this.setPageSize(pageSize);
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        // Both Integers are unboxed here, so a null currentPage or pageSize throws
        // NullPointerException.
        this.rowStart = (this.currentPage - 1) * this.pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        this.rowStart = (this.currentPage - 1) * this.pageSize;
    }

    public void setRowStart(Integer rowStart) {
        // An offset set directly holds only until currentPage or pageSize is set again.
        this.rowStart = rowStart;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Integer getRowStart() {
        return this.rowStart;
    }

    public Integer getCurrentPage() {
        return this.currentPage;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getSort() {
        return this.sort;
    }

    public String getOrder() {
        return this.order;
    }

    public PageParamDTO() {}
}
