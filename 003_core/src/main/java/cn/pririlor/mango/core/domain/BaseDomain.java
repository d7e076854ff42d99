/*
 * Serializable base for domain objects. It holds an id, a deleted flag, a creator and a modifier.
 * It also carries two query helpers: an optional page parameter and a list of ids to match.
 */
package cn.pririlor.mango.core.domain;

import cn.pririlor.mango.core.domain.page.PageParam;

import java.io.Serializable;
import java.util.List;

/**
 * 基础领域对象
 */
public class BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer isDeleted;

    private String creator;

    private String modifier;

    /**
     * 分页参数，为空时不分页
     */
    private PageParam pageParam;

    /**
     * 按id集合查询
     */
    private List<Long> ids;

    /**
     * 设置当前页和每页记录数
     */
    public void setCurrentAndSize(int page, int size) {
        // Creates a PageParam on first use, so callers can set paging without building one; later
        // calls overwrite page and size on that same object.
        if (pageParam == null) {
            pageParam = new PageParam();
        }
        pageParam.setPage(page);
        pageParam.setSize(size);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public PageParam getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParam pageParam) {
        this.pageParam = pageParam;
    }

    public List<Long> getIds() {
        return ids;
    }

    /**
     * The list is stored as given, so later changes by the caller show up here.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
