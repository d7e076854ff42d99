/*
 * Part of the plain stand-in for the Duiba SSO client: the power tree of a system, from SsoData.
 */
package cn.com.duiba.sso.api.service.power;

import cn.com.duiba.sso.api.SsoData;

import java.util.Collections;
import java.util.Objects;

public class PowerTreeService {

    private final SsoData ssoData;

    public PowerTreeService(SsoData ssoData) {
        this.ssoData = ssoData;
    }

    /**
     * An empty tree for a system other than this one.
     */
    public PowerTreeCache getPowerTreeCache(Long systemId) {
        if (!Objects.equals(systemId, ssoData.getSystemId())) {
            return new PowerTreeCache(Collections.emptyList());
        }
        return new PowerTreeCache(ssoData.getPowerTreeView());
    }
}
