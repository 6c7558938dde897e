package com.obmetia.homemaking.bean;

/**
 * The text of a comment the user already wrote (user/commentInfo).
 */
public class CommentInfoBean {

    public String content;

    public String getContent() {
        return content;
    }
}
