/*
 * Loads one nanny's detail and sends a collect request for a nanny through a shared
 * NannyDetailRequest, then hands the outcome to the attached NannyDetailView. Both methods follow
 * the same path: return when the model or view is null, send the id as a String with a
 * ResultObserver, and register the returned disposable through addDisposable.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.NannyDetailBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.NannyDetailView;
import app.net.request.NannyDetailRequest;

/**
 * <p> 类描述：月嫂详情
 */
public class NannyDetailPresenter<T extends DataCallback> extends BasePresenter {

    /**
     * Shared by both methods, and being public and non-final it can be reassigned, which the null
     * checks in each method cover.
     */
    public NannyDetailRequest nannyDetailModel = new NannyDetailRequest();

    /**
     * 月嫂详情
     *
     * @param id int
     */
    public void loadNannyDetail(int id) {
        if (nannyDetailModel == null || view == null) {
            return;
        }
        addDisposable(nannyDetailModel.requestNannyDetail(new ResultObserver<NannyDetailBean>() {
            @Override
            public void onSuccess(NannyDetailBean nannyDetailBean) {
                ((NannyDetailView) view.get()).showNannyDetail(nannyDetailBean);
            }

            // Both methods report failures the same way, through showFailure with the code and
            // message they received.
            @Override
            public void onFailure(String code, String errorMsg, BaseBean<NannyDetailBean> result) {
                ((NannyDetailView) view.get()).showFailure(code, errorMsg);
            }
        }, String.valueOf(id)));
    }

    /**
     * 收藏/取消 月嫂
     *
     * @param id int
     */
    public void removeNanny(int id) {
        // The request actually sent is requestNannyCollect with the id as text, and its success
        // reaches the view through showNannyResult.
        if (nannyDetailModel == null || view == null) {
            return;
        }
        addDisposable(nannyDetailModel.requestNannyCollect(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((NannyDetailView) view.get()).showNannyResult(emptyBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                ((NannyDetailView) view.get()).showFailure(code, errorMsg);
            }
        }, String.valueOf(id)));

    }
}
