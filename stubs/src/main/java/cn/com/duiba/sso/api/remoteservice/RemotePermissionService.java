/*
 * Part of the plain stand-in for the Duiba SSO client: answers permission questions from SsoData.
 */
package cn.com.duiba.sso.api.remoteservice;

import cn.com.duiba.sso.api.SsoData;
import cn.com.duiba.sso.api.domain.dto.RoleDto;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RemotePermissionService {

    private final SsoData ssoData;

    public RemotePermissionService(SsoData ssoData) {
        this.ssoData = ssoData;
    }

    /**
     * The admin's roles in the given system; none for another system or an unknown admin.
     */
    public List<RoleDto> getAdminAllRoles(Long systemId, Long adminId) {
        if (!Objects.equals(systemId, ssoData.getSystemId())) {
            return Collections.emptyList();
        }
        return ssoData.getRolesOf(adminId);
    }
}
