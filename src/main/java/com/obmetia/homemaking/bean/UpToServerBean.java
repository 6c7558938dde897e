package com.obmetia.homemaking.bean;

/**
 * The address of an image just uploaded (base/uploadImg).
 */
public class UpToServerBean {

    public String url;

    public String getUrl() {
        return url;
    }
}
