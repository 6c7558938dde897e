package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * One page of interview requests a nanny received (nanny/myOrderSeekNanny).
 */
public class NannyPublishBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public int id;
        public int uid;
        public String avatar;
        public String name;
        public String age;
        public String education;
        public String experience;
        public String course;
        public List<CertificateBean> certificate;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public List<CertificateBean> getCertificate() {
            return certificate;
        }

        public String getCourse() {
            return course;
        }

        public String getEducation() {
            return education;
        }

        public String getExperience() {
            return experience;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getUid() {
            return uid;
        }
    }
}
