/*
 * Part of the plain stand-in for the Duiba SSO client: this system's id, from SsoData.
 */
package cn.com.duiba.sso.api.tool;

import cn.com.duiba.sso.api.SsoData;

public class SystemInfo {

    public static Long getThisSystemId() {
        return SsoData.current().getSystemId();
    }
}
