/*
 * Carries three strings, an upload token, a key and a url, each stored and returned unchanged
 * through public fields or accessors.
 */
package com.obmetia.homemaking.bean.base;

/**
 * 功能: 七牛token返回实体
 */
public class QNTokenBean {

    public String uptoken;
    public String key;
    public String url;

    public String getKey() {
        return key;
    }

    public String getUptoken() {
        return uptoken;
    }

    public String getUrl() {
        return url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
