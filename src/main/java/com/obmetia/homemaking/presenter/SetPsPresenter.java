/*
 * Submits a new or reset password for a phone number and its verification code through the
 * PasswordSubmitRequest model, sending results to a SetPsView. Both methods share the same success
 * and failure handling, so the view cannot tell from the callback which of the two calls produced
 * a SetPsBean.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.bean.SetPsBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.net.request.PasswordSubmitRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.SetPsView;

/**
 * 设置密码页面Presenter
 */
public class SetPsPresenter<T extends DataCallback> extends BasePresenter {

    public PasswordSubmitRequest setPsModel = new PasswordSubmitRequest();

    /**
     * 设置密码（密码同时作为确认密码提交）
     */
    public void setPs(String phone, String code, String psw) {
        // A null view.get() result skips the request entirely, and nothing is reported back.
        if (null != view.get()) {
            if (null != setPsModel) {
                addDisposable(setPsModel.submitPassword(new ResultObserver<SetPsBean>() {
                    @Override
                    public void onSuccess(SetPsBean o) {
                        ((SetPsView)view.get()).showSetPs(o);
                    }

                    // Inside this callback, code is the error code of the response, shadowing the
                    // verification code parameter of setPs.
                    @Override
                    public void onFailure(String code, String msg, BaseBean<SetPsBean> listBaseBean) {
                        ((SetPsView)view.get()).showFailure(code, msg);
                    }
                }, phone, code, psw, psw));
            }
        }
    }

    /**
     * 重置密码（密码同时作为确认密码提交）
     */
    public void resetPs(String phone, String code, String psw) {
        if (null != view.get()) {
            if (null != setPsModel) {
                addDisposable(setPsModel.submitPasswordReset(new ResultObserver<SetPsBean>() {
                    @Override
                    public void onSuccess(SetPsBean o) {
                        ((SetPsView)view.get()).showSetPs(o);
                    }

                    // As in setPs, code here is the response error code, not the verification code
                    // passed in.
                    @Override
                    public void onFailure(String code, String msg, BaseBean<SetPsBean> listBaseBean) {
                        ((SetPsView)view.get()).showFailure(code, msg);
                    }
                }, phone, code, psw, psw));
            }
        }
    }
}
