/*
 * Serializable page holder with a total row count, a total page count and the items of one page.
 * Values arrive only through setters and are not checked against each other.
 */
package cn.pririlor.mango.core.domain.compatible;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PageDTO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int totalCount;
    private int totalPage;
    /**
     * Starts as the shared empty list, so an unset page returns an empty list; adding to that list
     * throws UnsupportedOperationException.
     */
    private List<T> list = Collections.emptyList();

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
}
