package com.obmetia.homemaking.bean;

/**
 * One certificate tag on a nanny card: its id and its title.
 */
public class CertificateBean {

    public int id;
    public String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
