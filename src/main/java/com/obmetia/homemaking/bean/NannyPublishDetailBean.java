package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * One interview request (nanny/myOrderSeekNannyInfo): the nanny in info, the employers asking in apply.
 */
public class NannyPublishDetailBean {

    public InfoBean info;
    public List<ApplyBean> apply;

    public List<ApplyBean> getApply() {
        return apply;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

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

        public String getName() {
            return name;
        }
    }

    /**
     * status 1 is pending, 2 accepted.
     */
    public static class ApplyBean {

        public int id;
        public String name;
        public String mobile;
        public String avatar;
        public int status;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
