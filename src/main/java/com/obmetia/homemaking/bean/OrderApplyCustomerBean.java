package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * One page of an employer's interview requests (user/myOrderSeekNanny).
 */
public class OrderApplyCustomerBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * status 1 pending, 2 confirmed, 3 finished (commented), 4 refused.
     */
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
        public int status;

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

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public static class CertificateBean extends com.obmetia.homemaking.bean.CertificateBean {
        }
    }
}
