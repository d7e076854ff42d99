/*
 * Part of the plain stand-in for the Duiba SSO client: the powers one admin holds.
 */
package cn.com.duiba.sso.api.service.power;

import java.util.Set;

public class PowerCache {

    private final Set<Long> powerIdSet;

    public PowerCache(Set<Long> powerIdSet) {
        this.powerIdSet = powerIdSet;
    }

    public Set<Long> getPowerIdSet() {
        return powerIdSet;
    }
}
