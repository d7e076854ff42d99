/*
 * Sets a domain object's creator or modifier to the name of the admin bound to the current
 * request; a null domain is ignored, and the admin is not read.
 */
package cn.pririlor.mango.sso.util;

import cn.com.duiba.sso.api.tool.RequestTool;
import cn.pririlor.mango.core.domain.BaseDomain;

/**
 * 权限工具
 */
public class AuthUtil {

    /**
     * 设置domain的创建人
     */
    public static void setCreator(BaseDomain domain) {
        if (domain != null) {
            domain.setCreator(RequestTool.getAdmin().getName());
        }
    }

    /**
     * 设置domain的修改人
     */
    public static void setModifier(BaseDomain domain) {
        if (domain != null) {
            domain.setModifier(RequestTool.getAdmin().getName());
        }
    }

}
