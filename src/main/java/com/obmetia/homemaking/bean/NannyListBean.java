package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * One page of nannies (index/nannyList); also the recommended nannies on the home page.
 */
public class NannyListBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * notVip is set by the app, not sent by the server: the card then shows only the first
     * character of the name.
     */
    public static class ListBean extends NannyCardBean {

        public int uid;
        public List<CertificateBean> certificate;
        public boolean notVip;

        public List<CertificateBean> getCertificate() {
            return certificate;
        }

        public boolean isNotVip() {
            return notVip;
        }

        public int getUid() {
            return uid;
        }

        public void setNotVip(boolean notVip) {
            this.notVip = notVip;
        }
    }
}
