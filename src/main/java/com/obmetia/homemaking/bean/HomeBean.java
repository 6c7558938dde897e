/*
 * Holds the home screen's data in four lists: banner strings, nanny entries, cooperation records
 * and news items. The nanny entries reuse NannyListBean.ListBean and the news items reuse
 * NewsDetailBean, so their shapes are set by those types. CooperationBean is the only nested type
 * and holds the names and user ids for one cooperation record.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

public class HomeBean {

    /**
     * Banner entries are plain strings with no title or link field beside them.
     */
    public List<String> banner;
    /**
     * Nanny entries use the same row type as NannyListBean's list, so a change there changes this
     * list too.
     */
    public List<NannyListBean.ListBean> nannyList;
    public List<CooperationBean> cooperation;
    public List<NewsDetailBean> newsList;

    public List<String> getBanner() {
        return banner;
    }

    public List<CooperationBean> getCooperation() {
        return cooperation;
    }

    public List<NannyListBean.ListBean> getNannyList() {
        return nannyList;
    }

    public List<NewsDetailBean> getNewsList() {
        return newsList;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public void setCooperation(List<CooperationBean> cooperation) {
        this.cooperation = cooperation;
    }

    public void setNannyList(List<NannyListBean.ListBean> nannyList) {
        this.nannyList = nannyList;
    }

    public void setNewsList(List<NewsDetailBean> newsList) {
        this.newsList = newsList;
    }



    /**
     * Holds both a uid and a nanny_uid, with a name and a nanny_name to match, plus an id and an
     * int creation time.
     */
    public static class CooperationBean {

        public int created_at;
        public int id;
        public String name;
        public String nanny_name;
        public int nanny_uid;
        public int uid;

        public int getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNanny_name() {
            return nanny_name;
        }

        public int getNanny_uid() {
            return nanny_uid;
        }

        public int getUid() {
            return uid;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNanny_name(String nanny_name) {
            this.nanny_name = nanny_name;
        }

        public void setNanny_uid(int nanny_uid) {
            this.nanny_uid = nanny_uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
