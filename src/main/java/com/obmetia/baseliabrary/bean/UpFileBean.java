/*
 * Keeps only the key field of the upload reply. Other JSON fields are not read.
 */
package com.obmetia.baseliabrary.bean;

/**
 * 七牛上传成功后的返回：{"hash": "...", "key": "..."}
 */
public class UpFileBean {

    public String key;

    public String getKey() {
        return key;
    }
}
