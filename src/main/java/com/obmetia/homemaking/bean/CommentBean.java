package com.obmetia.homemaking.bean;

import java.io.Serializable;

/**
 * One comment on a nanny. Serializable, because it travels to CommentDetailActivity as the
 * "bean" extra. status 1 is a plain comment, 2 an appealed one.
 */
public class CommentBean implements Serializable {

    public int id;
    public int status;
    public String avatar;
    public String name;
    public String created_at;
    public String content;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
