/*
 * Plain data holder for a news item with read-only getters over public fields; the same type
 * serves both as an entry of NewsListBean's list and as a single item.
 */
package com.obmetia.homemaking.bean;

/**
 * One news item; content is HTML. inputtime is display text.
 */
public class NewsDetailBean {

    public int id;
    public String title;
    public String thumb;
    public String description;
    public String inputtime;
    public String content;

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
