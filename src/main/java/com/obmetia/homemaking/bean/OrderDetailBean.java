/*
 * Holds an employer's job post and its applicants as deserialized data. InfoBean carries the
 * post's own fields: contact, address, headcount, area, service time and content, rest, and
 * region. Each applicant is a nanny card with request ids, status and certificate tags.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * An employer's job post (user/myWorkInfo): the post in info, the applicants in nannyList.
 */
public class OrderDetailBean {

    public InfoBean info;
    /**
     * Inside this class the name resolves to the nested OrderDetailBean.NannyListBean, not to the
     * top-level page class of the same name, because the nested class shadows it.
     */
    public List<NannyListBean> nannyList;

    public InfoBean getInfo() {
        return info;
    }

    public List<NannyListBean> getNannyList() {
        return nannyList;
    }

    /**
     * Does not extend WorkInfoBean. It has its own field set, with cid, province and city, and no
     * id, status or phone-payment fields.
     */
    public static class InfoBean {

        public int cid;
        public String name;
        public String mobile;
        public String address;
        public String people_num;
        public String area;
        public int is_home;
        public String service_at;
        public String service_content;
        public String rest;
        public String province;
        public String city;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public int getCid() {
            return cid;
        }

        public String getCity() {
            return city;
        }

        public int getIs_home() {
            return is_home;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getProvince() {
            return province;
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
    }

    /**
     * An applicant; status 1 pending, 2 confirmed, 3 finished.
     */
    public static class NannyListBean extends NannyCardBean {

        public int id;
        public int uid;
        public int status;
        public List<CertificateBean> certificate;

        public List<CertificateBean> getCertificate() {
            return certificate;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Empty subclass of the shared CertificateBean, so this list can be passed wherever a
         * List<? extends CertificateBean> is expected.
         */
        public static class CertificateBean extends com.obmetia.homemaking.bean.CertificateBean {
        }
    }
}
