/*
 * Serializable bean for the signed-in user: an admin id plus username, account and email strings,
 * each null until set.
 */
package cn.pririlor.mango.sso.model;

import java.io.Serializable;

/**
 * 当前用户
 */
public class UserVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so an unset id stays null rather than reading as 0.
     */
    private Long adminId;

    private String username;

    private String account;

    private String email;

    public Long getAdminId() {
        return adminId;
    }

    public void setAdminId(Long adminId) {
        this.adminId = adminId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
}
