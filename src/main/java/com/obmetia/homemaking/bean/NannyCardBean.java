package com.obmetia.homemaking.bean;

/**
 * The nanny card the server sends in lists, requests and order details: who she is at a glance.
 */
public class NannyCardBean {

    public String avatar;
    public String name;
    public String age;
    public String education;
    public String experience;
    public String course;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getExperience() {
        return experience;
    }

    public String getCourse() {
        return course;
    }
}
