package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * One page of news (index/newsList).
 */
public class NewsListBean {

    public List<NewsDetailBean> list;

    public List<NewsDetailBean> getList() {
        return list;
    }
}
