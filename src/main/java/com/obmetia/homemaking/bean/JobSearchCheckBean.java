/*
 * Holds a check result as an int status and a why text.
 */
package com.obmetia.homemaking.bean;

public class JobSearchCheckBean {

    public int status;
    public String why;

    public int getStatus() {
        return status;
    }

    public String getWhy() {
        return why;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWhy(String why) {
        this.why = why;
    }
}
