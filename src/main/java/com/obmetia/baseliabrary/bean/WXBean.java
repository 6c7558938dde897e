/*
 * Holds the payment parameters returned by the server, each kept as the String the JSON gives,
 * including timestamp.
 */
package com.obmetia.baseliabrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数：{"appid","partnerid","prepayid","noncestr","timestamp","package","sign"}
 */
public class WXBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped onto packageX by this
     * annotation. Without it the value would stay null.
     */
    @SerializedName("package")
    public String packageX;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
