/*
 * Holds one request's detail as two parts. info is a nanny card extended with certificate tags,
 * and apply lists the employers asking, with their name, avatar, mobile and status. Both are plain
 * public fields that stay null unless set, so callers should check them before use.
 */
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

    /**
     * Unlike the list entries, this card adds only the certificate list and carries no id or uid.
     */
    public static class InfoBean extends NannyCardBean {

        public List<CertificateBean> certificate;

        public List<CertificateBean> getCertificate() {
            return certificate;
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
