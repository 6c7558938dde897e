/*
 * Holds an employer's profile parsed from JSON into public fields with getters. is_vip and status
 * are int, so a missing value reads as 0. vip_end_at stays as the text the server sends.
 */
package com.obmetia.baseliabrary.bean;

/**
 * 普通用户（雇主）信息，user/userInfo 返回的 userInfo
 */
public class UserInfoBean {

    public String name;
    public String avatar;
    public String avatar_show;
    public String mobile;
    /**
     * 1 是会员，0 不是
     */
    public int is_vip;
    public String vip_end_at;
    public int status;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_show() {
        return avatar_show;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_end_at() {
        return vip_end_at;
    }

    public int getStatus() {
        return status;
    }
}
