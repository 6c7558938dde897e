/*
 * Holds one page of customer postings along with paging data: pageTotal, recordCount, hasNext and
 * the current page's rows. Each row is a ListBean holding a posting's address, area, headcount,
 * service time, rest, contact, status and ids. The fields are public and also have getters and
 * setters.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

public class CustomerPublishBean {

    public int pageTotal;
    public int recordCount;
    /**
     * Tells whether another page exists beyond this one, separately from pageTotal.
     */
    public boolean hasNext;
    /**
     * Holds only the rows of this page; recordCount is the total across all pages.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * One posting row; its address, area, people_num, rest, service_at and is_home fields match
     * the ones that WorkRvAdapter reads from WorkListBean rows.
     */
    public static class ListBean {

        public String address;
        public String area;
        public int cid;
        /**
         * The creation time is an int, not a long or a formatted string.
         */
        public int created_at;
        public int id;
        /**
         * An int flag rather than a boolean; WorkRvAdapter treats the value 1 on its own rows as a
         * home case.
         */
        public int is_home;
        public String mobile;
        public String name;
        /**
         * The headcount is kept as text, so it can be shown as is without a number conversion.
         */
        public String people_num;
        public String rest;
        /**
         * The service time is free text and is shown only when is_home is not 1, by code like
         * WorkRvAdapter's convert.
         */
        public String service_at;
        public String service_content;
        public int status;
        public int uid;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public int getCid() {
            return cid;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getIs_home() {
            return is_home;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPeople_num() {
            return people_num;
        }

        public String getRest() {
            return rest;
        }

        public String getService_at() {
            return service_at;
        }

        public String getService_content() {
            return service_content;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_home(int is_home) {
            this.is_home = is_home;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public void setRest(String rest) {
            this.rest = rest;
        }

        public void setService_at(String service_at) {
            this.service_at = service_at;
        }

        public void setService_content(String service_content) {
            this.service_content = service_content;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
