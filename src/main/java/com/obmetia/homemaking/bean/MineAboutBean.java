/*
 * Holds one entry of an about list: a title, a resource id and an optional url.
 */
package com.obmetia.homemaking.bean;

public class MineAboutBean {

    public String title;
    public int resouceId;
    public String url;

    /**
     * Only title and resouceId are set here, so url stays null until setUrl is called.
     */
    public MineAboutBean(String title, int resouceId) {
        this.title = title;
        this.resouceId = resouceId;
    }

    public int getResouceId() {
        return resouceId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setResouceId(int resouceId) {
        this.resouceId = resouceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns this so a url can be chained onto construction, as in new MineAboutBean(title,
     * id).setUrl(url).
     */
    public MineAboutBean setUrl(String url) {
        this.url = url;
        return this;
    }
}
