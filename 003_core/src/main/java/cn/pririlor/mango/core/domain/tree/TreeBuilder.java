/*
 * Assembles a tree from a flat list of nodes linked by parentId. By id, it returns the matching
 * node itself with its descendants attached, or null if none matches. By parent id, it returns a
 * new root named "root" with id 0, holding every node with that parent. Deeper levels are
 * BeanUtils copies found recursively.
 */
package cn.pririlor.mango.core.domain.tree;

import cn.com.duiba.wolf.utils.BeanUtils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class TreeBuilder {

	private static final Logger log = LoggerFactory.getLogger(TreeBuilder.class);
	
	public static <T extends TreeDomain<T>> T buildTreeById(List<T> list, Long id) {
		return buildTree(list, id, false);
	}
	
	public static <T extends TreeDomain<T>> T buildTreeByParentId(List<T> list, Long parentId) {
		return buildTree(list, parentId, true);
	}
	
	public static <T extends TreeDomain<T>> T buildTree(List<T> list, Long idOrParentId, boolean isParentId) {
		Assert.notEmpty(list, "树形结构数据源不能为空");
		Assert.notNull(idOrParentId, "id不能为空");
		
		@SuppressWarnings("unchecked") final 
		Class<T> domainClazz = (Class<T>) list.get(0).getClass();
		T expectedTree = null;

		if (isParentId) {
			expectedTree = instantiate(domainClazz);
			expectedTree.setName("root");
			expectedTree.setId(0L);
			// These direct children are the original list items, changed in place by setChildren;
			// only deeper levels are copies.
			List<T> children = list.stream().filter(item -> Objects.equals(idOrParentId, item.getParentId()))
					.peek(item -> item.setChildren(getChildren(list, item.getId(), domainClazz)))
					.collect(Collectors.toList());
			expectedTree.setChildren(children);
		} else {
			expectedTree = list.stream().filter(item -> Objects.equals(idOrParentId, item.getId())).findAny().orElse(null);
			if (expectedTree == null) {
				return null;
			}
			expectedTree.setChildren(getChildren(list, idOrParentId, domainClazz));
		}
		
		return expectedTree;
	}

    // 递归子节点
    private static <T extends TreeDomain<T>> List<T> getChildren(List<T> list, Long id, Class<T> domainClazz) {
		return list.stream().filter(item -> Objects.equals(id, item.getParentId())).map(item -> {
			T tree = BeanUtils.copy(item, domainClazz);
			// Recursion stops when no item names this id as its parent; a cycle in the parentId
			// links would recurse without end.
			tree.setChildren(getChildren(list, tree.getId(), domainClazz));
			return tree;
		}).collect(Collectors.toList());
	}

	// 类实例化
	public static <T> T instantiate(Class<T> clazz) {
		try {
            return clazz.newInstance();
        } catch (Exception e) {
            log.error("实例化异常", e);
        }
		return null;
	}
	
}
