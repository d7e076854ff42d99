/*
 * Serializable mutable holder for a user's id, current credit count, custom parameter, redirect
 * address, transfer value and signature keys; each field is set and read through plain accessors
 * with no checks, so unset fields stay null.
 */
package cn.pririlor.mango.thirdparty.duiba.api.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Fixed serial version, so deserialization does not depend on a compiler-computed value.
     */
    private static final long serialVersionUID = 1L;

    private String uid;

    /**
     * 用户当前积分数目
     */
    private Long credits;

    /**
     * 用户自定义参数
     */
    private String dcustom;

    /**
     * 跳转到的地址
     */
    private String redirect;

    private String transfer;
    /**
     * 签名
     */
    private String singKeys;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setDcustom(String dcustom) {
        this.dcustom = dcustom;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public void setSingKeys(String singKeys) {
        this.singKeys = singKeys;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Credits is a boxed Long, so callers must handle null when no balance was set.
     */
    public Long getCredits() {
        return credits;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getDcustom() {
        return dcustom;
    }

    public String getTransfer() {
        return transfer;
    }

    public String getSingKeys() {
        return singKeys;
    }
}
