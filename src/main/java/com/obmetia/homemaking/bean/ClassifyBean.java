/*
 * Holder for the category list, each entry an id with its title; list stays null when nothing sets
 * it.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * The service categories from base/nannyCategory.
 */
public class ClassifyBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
