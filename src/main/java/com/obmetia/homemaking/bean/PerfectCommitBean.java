package com.obmetia.homemaking.bean;

import com.obmetia.baseliabrary.bean.WXBean;

/**
 * The answer to nanny/editUserInfo: the order to pay the listing fee with, when one was asked for.
 */
public class PerfectCommitBean {

    public String aliPay;
    public WXBean wxPay;

    public String getAliPay() {
        return aliPay;
    }

    public WXBean getWxPay() {
        return wxPay;
    }
}
