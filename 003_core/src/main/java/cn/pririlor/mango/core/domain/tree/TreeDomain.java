/*
 * Base tree node holding a parent id, a name and children typed to the concrete subclass.
 */
package cn.pririlor.mango.core.domain.tree;

import cn.pririlor.mango.core.domain.BaseDomain;

import java.util.Collections;
import java.util.List;

public class TreeDomain<T extends TreeDomain<T>> extends BaseDomain {

	private static final long serialVersionUID = 1L;
	
    protected Long parentId;
	
    protected String name;

    /**
     * Starts as the shared immutable empty list, so children are replaced through setChildren, not
     * added to.
     */
    protected List<T> children = Collections.emptyList();

	public Long getParentId() {
		return parentId;
	}

	public String getName() {
		return name;
	}

	public List<T> getChildren() {
		return children;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setChildren(List<T> children) {
		this.children = children;
	}
	
	
}
