package com.obmetia.homemaking.bean;

import com.obmetia.baseliabrary.bean.WXBean;

/**
 * The order to pay for a VIP plan or a phone number with: Alipay order text or WeChat pay request.
 */
public class VipChargeBean {

    public AliPayBean aliPay;
    public WXBean wxPay;

    public AliPayBean getAliPay() {
        return aliPay;
    }

    public WXBean getWxPay() {
        return wxPay;
    }

    public static class AliPayBean {

        public String aliPay;

        public String getAliPay() {
            return aliPay;
        }
    }
}
