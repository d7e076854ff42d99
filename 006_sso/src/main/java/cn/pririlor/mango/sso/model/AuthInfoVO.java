/*
 * Serializable holder for the current user's role names together with that user's details, sent as
 * one permission payload; both fields stay null until their setters are called.
 */
package cn.pririlor.mango.sso.model;

import java.io.Serializable;
import java.util.List;

/**
 * vue 权限信息：角色(角色描述和权限资源)与用户
 */
public class AuthInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> roles;

    private UserVO user;

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }
}
