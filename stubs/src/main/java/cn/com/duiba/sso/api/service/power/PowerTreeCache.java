/*
 * Part of the plain stand-in for the Duiba SSO client: a system's power tree.
 */
package cn.com.duiba.sso.api.service.power;

import cn.com.duiba.sso.api.domain.dto.PowerDto;

import java.util.List;

public class PowerTreeCache {

    private final PowerTree powerTree;

    public PowerTreeCache(List<PowerDto> treeView) {
        this.powerTree = new PowerTree(treeView);
    }

    public PowerTree getPowerTree() {
        return powerTree;
    }

    public static class PowerTree {

        private final List<PowerDto> treeView;

        public PowerTree(List<PowerDto> treeView) {
            this.treeView = treeView;
        }

        /**
         * Every power of the tree, each parent before its children.
         */
        public List<PowerDto> getTreeView() {
            return treeView;
        }
    }
}
