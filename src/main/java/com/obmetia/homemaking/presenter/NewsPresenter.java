/*
 * Loads a paged news list and single news items through one NewsRequest and passes the results to
 * the attached NewsView. Each call returns early on a null model or view, turns its int argument
 * into a String for the request, and registers the resulting disposable with addDisposable.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.bean.NewsListBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.NewsView;
import app.net.request.NewsRequest;

public class NewsPresenter<T extends DataCallback> extends BasePresenter {
    public NewsRequest newsModel = new NewsRequest();

    /**
     * 加载新闻列表
     *
     * @param page int
     */
    public void loadNewsList(int page) {
        if (newsModel == null || view == null) {
            return;
        }
        // The page number is sent as text, so page 2 becomes "2"; the current page is not tracked
        // here and must be supplied by the caller.
        addDisposable(newsModel.requestNewsList(new ResultObserver<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean newsListBean) {
                ((NewsView) view.get()).showNewsList(newsListBean);
            }

            // List errors go to showNewsPosted while detail errors go to showFailure, so the view
            // gets the two on different callbacks.
            @Override
            public void onFailure(String code, String errorMsg, BaseBean<NewsListBean> result) {
                ((NewsView) view.get()).showNewsPosted(code, errorMsg);
            }
        }, String.valueOf(page)));
    }

    /**
     * 加载新闻详情
     *
     * @param id int
     */
    public void loadNewsDetail(int id) {
        if (newsModel == null || view == null) {
            return;
        }
        addDisposable(newsModel.requestNewsDetail(new ResultObserver<NewsDetailBean>() {
            @Override
            public void onSuccess(NewsDetailBean newsDetailBean) {
                ((NewsView) view.get()).showNewsDetail(newsDetailBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<NewsDetailBean> result) {
                ((NewsView) view.get()).showFailure(code, errorMsg);
            }
        }, String.valueOf(id)));
    }
}
