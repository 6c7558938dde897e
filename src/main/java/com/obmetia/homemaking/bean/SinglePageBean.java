package com.obmetia.homemaking.bean;

/**
 * A static page (base/pageContent); info is HTML.
 */
public class SinglePageBean {

    public String info;

    public String getInfo() {
        return info;
    }
}
