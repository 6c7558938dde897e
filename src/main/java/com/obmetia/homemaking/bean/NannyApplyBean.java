/*
 * Holds one page of nanny applications along with paging data: pageTotal, recordCount, hasNext and
 * the current page's rows. Each ListBean row repeats the posting fields of CustomerPublishBean's
 * rows: address, area, headcount, service time, rest and contact details. Beside the uid, it adds
 * nanny_uid and work_id and lacks cid, created_at and service_content. The fields are public and
 * also have getters and setters.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

public class NannyApplyBean {

    public int pageTotal;
    public int recordCount;
    /**
     * Tells whether a later page exists, separately from pageTotal.
     */
    public boolean hasNext;
    /**
     * Holds only this page's rows; recordCount counts all records.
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
     * One application row; it links a posting through work_id and a nanny through nanny_uid, and
     * carries the posting's own details.
     */
    public static class ListBean {

        public String address;
        public String area;
        public int id;
        /**
         * An int flag; WorkRvAdapter treats the value 1 on its own rows as showing the home text
         * instead of service_at.
         */
        public int is_home;
        public String mobile;
        public String name;
        /**
         * The nanny's user id is kept apart from uid, which is a separate id on the same row.
         */
        public int nanny_uid;
        /**
         * The headcount is text, not a number.
         */
        public String people_num;
        public String rest;
        public String service_at;
        /**
         * The status is an int code whose values are not defined in this class.
         */
        public int status;
        public int uid;
        /**
         * The id of the linked work posting, kept next to the row's own id.
         */
        public int work_id;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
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

        public int getNanny_uid() {
            return nanny_uid;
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

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public int getWork_id() {
            return work_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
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

        public void setNanny_uid(int nanny_uid) {
            this.nanny_uid = nanny_uid;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWork_id(int work_id) {
            this.work_id = work_id;
        }
    }
}
