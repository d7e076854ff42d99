/*
 * Part of the plain stand-in for the Duiba SSO client: the admins, roles and powers of this
 * system, held in memory as read from the stand-in's JSON file.
 */
package cn.com.duiba.sso.api;

import cn.com.duiba.sso.api.domain.dto.AdminDto;
import cn.com.duiba.sso.api.domain.dto.PowerDto;
import cn.com.duiba.sso.api.domain.dto.RoleDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class SsoData {

    static SsoData current;

    private Long systemId;

    private List<AdminDto> admins = Collections.emptyList();

    private List<RoleDto> roles = Collections.emptyList();

    private List<PowerDto> powers = Collections.emptyList();

    /**
     * The data that SsoBasicConfiguration read last.
     */
    public static SsoData current() {
        return current;
    }

    public AdminDto getAdmin(Long adminId) {
        return admins.stream().filter(admin -> Objects.equals(admin.getId(), adminId)).findFirst().orElse(null);
    }

    public List<RoleDto> getRolesOf(Long adminId) {
        AdminDto admin = getAdmin(adminId);
        if (admin == null) {
            return Collections.emptyList();
        }
        return roles.stream().filter(role -> admin.getRoleIds().contains(role.getId())).collect(Collectors.toList());
    }

    /**
     * The ids of the powers of all the admin's roles.
     */
    public Set<Long> getPowerIdsOf(Long adminId) {
        return getRolesOf(adminId).stream().flatMap(role -> role.getPowerIds().stream())
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * All powers, each parent before its children, siblings in file order.
     */
    public List<PowerDto> getPowerTreeView() {
        List<PowerDto> view = new ArrayList<>();
        addChildren(view, 0L);
        return view;
    }

    private void addChildren(List<PowerDto> view, Long parentId) {
        for (PowerDto power : powers) {
            if (Objects.equals(parentId, power.getParentId())) {
                view.add(power);
                addChildren(view, power.getId());
            }
        }
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public List<AdminDto> getAdmins() {
        return admins;
    }

    public void setAdmins(List<AdminDto> admins) {
        this.admins = admins;
    }

    public List<RoleDto> getRoles() {
        return roles;
    }

    public void setRoles(List<RoleDto> roles) {
        this.roles = roles;
    }

    public List<PowerDto> getPowers() {
        return powers;
    }

    public void setPowers(List<PowerDto> powers) {
        this.powers = powers;
    }
}
