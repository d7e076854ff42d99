/*
 * Part of the plain stand-in for the Duiba SSO client: the powers of an admin, from SsoData.
 */
package cn.com.duiba.sso.api.service.power;

import cn.com.duiba.sso.api.SsoData;
import cn.com.duiba.sso.api.domain.dto.PowerDto;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class AdminPowerCacheService {

    private final SsoData ssoData;

    public AdminPowerCacheService(SsoData ssoData) {
        this.ssoData = ssoData;
    }

    /**
     * The resource codes of the admin's powers, in the order of the power tree.
     */
    public Set<String> getAllPowerRes(Long adminId) {
        Set<Long> powerIds = ssoData.getPowerIdsOf(adminId);
        return ssoData.getPowerTreeView().stream()
                .filter(power -> powerIds.contains(power.getId()) && power.getRes() != null)
                .map(PowerDto::getRes)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * Not public: callers reach it by reflection. Null for an unknown admin.
     */
    PowerCache getPowerCache(Long adminId) {
        if (ssoData.getAdmin(adminId) == null) {
            return null;
        }
        return new PowerCache(ssoData.getPowerIdsOf(adminId));
    }
}
