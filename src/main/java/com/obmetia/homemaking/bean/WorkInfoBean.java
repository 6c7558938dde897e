/*
 * Data holder for one job post as a nanny sees it. NannyApplyInfoBean.InfoBean extends it and adds
 * work_id. Fields are public and read through getters, and is_pay_phone is the only field with a
 * setter.
 */
package com.obmetia.homemaking.bean;

/**
 * One job post as a nanny sees it (Nanny/workInfo). status 1 is open.
 * is_pay_phone 2 means the phone number still has to be paid for, at phone_price.
 */
public class WorkInfoBean {

    public int id;
    public int status;
    public String name;
    public String address;
    public String people_num;
    public String area;
    public int is_home;
    public String service_at;
    public String rest;
    public String service_content;
    public String contract;
    public int is_pay_phone;
    /**
     * Text, not a number; parse it before comparing or computing with it.
     */
    public String phone_price;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getContract() {
        return contract;
    }

    public int getId() {
        return id;
    }

    public int getIs_home() {
        return is_home;
    }

    public int getIs_pay_phone() {
        return is_pay_phone;
    }

    public String getName() {
        return name;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getPhone_price() {
        return phone_price;
    }

    public String getRest() {
        return rest;
    }

    public String getService_at() {
        return service_at;
    }

    public String getService_content() {
        return service_content;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lets the phone-payment state be changed on an instance that was already read, for example
     * from 2 to another value once the number is paid for.
     */
    public void setIs_pay_phone(int is_pay_phone) {
        this.is_pay_phone = is_pay_phone;
    }
}
