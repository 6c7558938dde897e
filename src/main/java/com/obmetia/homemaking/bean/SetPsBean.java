package com.obmetia.homemaking.bean;

/**
 * The login token handed out after a login, a registration or a password reset.
 */
public class SetPsBean {

    public String token;

    public String getToken() {
        return token;
    }
}
