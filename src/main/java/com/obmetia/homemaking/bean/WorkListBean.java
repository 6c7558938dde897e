/*
 * Holds one page of results: a list of ListBean records, the total page count, the total record
 * count and a flag for whether more pages follow. Each field is public and also has a getter and
 * setter, so both routes read and write the same value. No method checks that the counts, the flag
 * and the list agree with each other, so the object keeps whatever it is given.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * 功能: 工单列表实体
 */
public class WorkListBean {

    /**
     * Stored as given; nothing here derives it from recordCount or from the size of the list.
     */
    public int pageTotal;
    public int recordCount;
    /**
     * Set on its own, apart from pageTotal and recordCount, so callers should not assume it
     * matches them.
     */
    public boolean hasNext;
    /**
     * Null until assigned. getList returns this same reference, so callers must handle null and
     * share any changes they make to the list.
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
     * One record in the list. Each field is a plain slot with a matching getter and setter, with
     * no conversion or checks.
     */
    public static class ListBean {

        public String name;
        public String address;
        public String mobile;
        /**
         * A plain int with no allowed range defined here; it reads as 0 if never set.
         */
        public int status;
        public int uid;
        public String service_content;
        /**
         * Stored as an int, not a date type, so any conversion happens outside this class.
         */
        public int created_at;
        public int cid;
        public String area;
        public int id;
        public String rest;
        /**
         * Kept as a String; nothing here parses it into a number.
         */
        public String people_num;
        public String service_at;
        /**
         * An int rather than a boolean, and nothing here limits which values it may hold.
         */
        public int is_home;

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
