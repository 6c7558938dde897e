/*
 * Holds one page of comments along with paging data: the total page count, the total record count,
 * and whether another page follows. The fields are public and also have getters and setters, so
 * callers can use either.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

public class CommentListBean {

    public boolean hasNext;
    public int pageTotal;
    public int recordCount;
    public List<CommentBean> list;

    public List<CommentBean> getList() {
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

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
