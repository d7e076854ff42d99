/*
 * Page of results holding the element list, the total row count and the page count. One
 * constructor derives the page count from a page size, and the other takes it as given. The
 * no-argument form starts with an empty list and zero counts.
 */
package cn.pririlor.mango.core.domain.compatible;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PageVO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("总数")
    private int totalCount;
    @ApiModelProperty("总页数")
    private int totalPage;
    @ApiModelProperty("数据")
    private List<T> list = Collections.emptyList();

    public PageVO(int totalAmount, List<T> list, int pageSize) {
        this.totalCount = totalAmount;
        this.list = list;
        // totalCount must be assigned before this call because countTotalPage reads the field.
        this.totalPage = this.countTotalPage(pageSize);
    }

    public PageVO(int totalAmount, int totalPage, List<T> list) {
        this.totalCount = totalAmount;
        this.totalPage = totalPage;
        this.list = list;
    }

    private int countTotalPage(int pageSize) {
        if (this.totalCount < 0) {
            return 0;
        } else {
            // Ceiling division: 25 rows at size 10 give 25 / 10 + 1 = 3 pages, and 20 rows give 2.
            // A pageSize of 0 throws ArithmeticException.
            return this.totalCount % pageSize == 0 ? this.totalCount / pageSize : this.totalCount / pageSize + 1;
        }
    }

    public static <T> PageVO<T> emptyPageVO() {
        return PageKit.emptyPageVO();
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public List<T> getList() {
        return this.list;
    }

    public PageVO() {
    }
}
