package com.obmetia.homemaking.bean;

/**
 * A nanny's own application to a job (Nanny/myApplyInfo): the job's details in info.
 */
public class NannyApplyInfoBean {

    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * is_pay_phone 2 means the phone number still has to be paid for, at phone_price.
     */
    public static class InfoBean extends WorkInfoBean {

        public int work_id;

        public int getWork_id() {
            return work_id;
        }
    }
}
