/*
 * Part of the plain stand-in for the Duiba SSO client: an admin of the system, with the ids of its roles.
 */
package cn.com.duiba.sso.api.domain.dto;

import java.util.List;

public class AdminDto {

    private Long id;

    private String name;

    private String account;

    private String email;

    private List<Long> roleIds;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Long> getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(List<Long> roleIds) {
        this.roleIds = roleIds;
    }
}
