/*
 * Data holder for the list of VIP plans, each with an id, a title and a price.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * The VIP plans (base/vipRechargeData); money is text, e.g. "99.00".
 */
public class VipInfoBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public int id;
        public String title;
        /**
         * A string, so the price shows exactly as sent; parse it before any arithmetic.
         */
        public String money;

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }
    }
}
