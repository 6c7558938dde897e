package com.obmetia.homemaking.bean;

/**
 * The number user/getAliPhone hands out for a nanny or a job.
 */
public class AliPhoneBean {

    public String mobile;

    public String getMobile() {
        return mobile;
    }
}
