package com.obmetia.homemaking.bean;

/**
 * One selectable tag (blood type, zodiac, skill, certificate, ...): its id and its title.
 */
public class ChildTagBean {

    public int id;
    public String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
