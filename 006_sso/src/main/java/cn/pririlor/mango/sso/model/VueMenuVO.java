/*
 * Menu node in the tree shape TreeDomain provides, carrying the route fields path, hidden,
 * redirect, component and alwaysShow plus a nested MenuMetaVo with title, icon and noCache.
 * TreeDomain is parameterized with VueMenuVO itself, so child nodes are of this same class. All
 * flags are boxed Booleans, so one that was never set stays null rather than false.
 */
package cn.pririlor.mango.sso.model;

import cn.pririlor.mango.core.domain.tree.TreeDomain;

import java.io.Serializable;

/**
 * vue 菜单，字段对应 vue-router 的路由配置
 */
public class VueMenuVO extends TreeDomain<VueMenuVO> {

    private static final long serialVersionUID = 1L;

    private String path;

    /**
     * Boxed, so null means the flag was not given, which is different from false.
     */
    private Boolean hidden;

    private String redirect;

    private String component;

    private Boolean alwaysShow;

    /**
     * Null until set, in which case the menu carries no title, icon or noCache value.
     */
    private MenuMetaVo meta;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public Boolean getAlwaysShow() {
        return alwaysShow;
    }

    public void setAlwaysShow(Boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public MenuMetaVo getMeta() {
        return meta;
    }

    public void setMeta(MenuMetaVo meta) {
        this.meta = meta;
    }

    /**
     * 菜单的标题、图标，以及是否不缓存页面
     */
    public static class MenuMetaVo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String title;

        private String icon;

        private Boolean noCache;

        /**
         * Declaring the three-argument constructor removes Java's implicit default one, so this
         * empty constructor keeps new MenuMetaVo() available for code that fills fields through
         * setters.
         */
        public MenuMetaVo() {
        }

        /**
         * Sets all three fields at once; any of them may be passed as null.
         */
        public MenuMetaVo(String title, String icon, Boolean noCache) {
            this.title = title;
            this.icon = icon;
            this.noCache = noCache;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public Boolean getNoCache() {
            return noCache;
        }

        public void setNoCache(Boolean noCache) {
            this.noCache = noCache;
        }
    }
}
