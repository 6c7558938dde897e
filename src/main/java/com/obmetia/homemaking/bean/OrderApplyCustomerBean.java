/*
 * Data holder for one page of an employer's interview requests: each entry is a nanny card plus
 * the request's ids, status and certificate tags.
 */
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
    public static class ListBean extends NannyCardBean {

        public int id;
        public int uid;
        public List<CertificateBean> certificate;
        public int status;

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
         * Empty subclass of the shared CertificateBean: it adds no fields, and addCertificateTags
         * accepts this list because of it.
         */
        public static class CertificateBean extends com.obmetia.homemaking.bean.CertificateBean {
        }
    }
}
