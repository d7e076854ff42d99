/*
 * Tests TreeBuilder on a flat list of Node entries linked by parentId. It covers building the
 * subtree under one id and building a root over a parent id. It also covers rejecting an empty
 * list or a null id.
 */
package cn.pririlor.mango.core.domain.tree;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class TreeBuilderTest {

    public static class Node extends TreeDomain<Node> {
        private static final long serialVersionUID = 1L;
    }

    private static Node node(long id, long parentId, String name) {
        Node node = new Node();
        node.setId(id);
        node.setParentId(parentId);
        node.setName(name);
        return node;
    }

    /**
     * Two branches under parent 0: a, then a.1, then a.1.1 in one chain, and b on its own.
     */
    private static List<Node> nodes() {
        return Arrays.asList(node(1, 0, "a"), node(2, 1, "a.1"), node(3, 2, "a.1.1"), node(4, 0, "b"));
    }

    @Test
    void buildsTheSubtreeOfAnId() {
        Node tree = TreeBuilder.buildTreeById(nodes(), 1L);
        assertThat(tree.getName()).isEqualTo("a");
        assertThat(tree.getChildren()).extracting(Node::getName).containsExactly("a.1");
        assertThat(tree.getChildren().get(0).getChildren()).extracting(Node::getName).containsExactly("a.1.1");
        // An id that is not in the list gives null.
        assertThat(TreeBuilder.buildTreeById(nodes(), 9L)).isNull();
    }

    @Test
    void buildsARootOverAParentId() {
        // The root has id 0 and the name "root" rather than being one of the list's entries; its
        // children a and b keep list order, and b has no children.
        Node root = TreeBuilder.buildTreeByParentId(nodes(), 0L);
        assertThat(root.getId()).isZero();
        assertThat(root.getName()).isEqualTo("root");
        assertThat(root.getChildren()).extracting(Node::getName).containsExactly("a", "b");
        assertThat(root.getChildren().get(0).getChildren().get(0).getChildren()).extracting(Node::getId).containsExactly(3L);
        assertThat(root.getChildren().get(1).getChildren()).isEmpty();
    }

    @Test
    void refusesAnEmptyListOrANullId() {
        // An empty list and a null parent id both throw IllegalArgumentException.
        assertThatThrownBy(() -> TreeBuilder.buildTreeById(Collections.<Node>emptyList(), 1L))
                .isInstanceOf(IllegalArgumentException.class);
        assertThatThrownBy(() -> TreeBuilder.buildTreeByParentId(nodes(), null))
                .isInstanceOf(IllegalArgumentException.class);
    }
}
