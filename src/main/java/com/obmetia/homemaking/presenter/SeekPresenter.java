/*
 * Loads the nanny list for the current city: searchNannies calls loadNannyList on the inherited
 * apiService, sends results to a NannyListView, and reports failures through showNannyPosted.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.net.request.PublishSubmitRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.NannyListView;

/**
 * 找阿姨页面Presenter
 */
public class SeekPresenter<T extends DataCallback> extends BasePresenter {

    public PublishSubmitRequest seekModel = new PublishSubmitRequest();

    /**
     * 获取阿姨列表
     */
    public void searchNannies(String keyword, int offset, int size) {
        if (null != apiService && view != null) {
            // The paging values are turned into strings and sent after the city from
            // MyApplication.getEncodedCity() and the keyword, so searchNannies(k, 20, 10) sends
            // city, k, "20", "10".
            addDisposable(apiService.loadNannyList(new ResultObserver<NannyListBean>() {
                @Override
                public void onSuccess(NannyListBean o) {
                    ((NannyListView)view.get()).showNannyList(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<NannyListBean> listBaseBean) {
                    ((NannyListView)view.get()).showNannyPosted(code, msg);
                }
            }, MyApplication.getEncodedCity(), keyword, String.valueOf(offset), String.valueOf(size)));
        }
    }
}
