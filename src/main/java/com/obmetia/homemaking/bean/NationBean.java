package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * The nations read from assets/nations.json, in file order.
 */
public class NationBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String name;

        public String getName() {
            return name;
        }
    }
}
