/*
 * Data holder for one page of received interview requests: each entry is a nanny card from
 * NannyCardBean plus the request's id, uid and certificate tags.
 */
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

    /**
     * Adds id, uid and the certificate list to the inherited card fields; an int field left unset
     * stays 0.
     */
    public static class ListBean extends NannyCardBean {

        public int id;
        public int uid;
        public List<CertificateBean> certificate;

        public List<CertificateBean> getCertificate() {
            return certificate;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }
    }
}
