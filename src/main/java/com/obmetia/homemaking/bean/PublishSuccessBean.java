package com.obmetia.homemaking.bean;

/**
 * The id of a job post just saved (user/wordAdd).
 */
public class PublishSuccessBean {

    public String id;

    public String getId() {
        return id;
    }
}
