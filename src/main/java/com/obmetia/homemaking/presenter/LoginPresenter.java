/*
 * Sends phone-number and verification-code requests through SetPasswordRequest and reports to a
 * SetPasswordView. Both methods share the same shape: nothing is sent unless a view is attached
 * and the model exists. Loading is switched off on either outcome, failures go to
 * onFailureWithCode, and a SetPsBean from success goes to showSetPs.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.bean.SetPsBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.net.request.SetPasswordRequest;
import app.mvp.view.SetPasswordView;

public class LoginPresenter<T extends DataCallback> extends BasePresenter {
    public SetPasswordRequest model = new SetPasswordRequest();

    /**
     * Calls requestSetPassword with the number and code.
     */
    public void login(String phoneNumber, String verifyCode) {
        if (view.get()!=null) {
            if (model!=null) {
                addDisposable(model.requestSetPassword(new ResultObserver<SetPsBean>() {
                    @Override
                    public void onFailure(String code, String message,BaseBean<SetPsBean> data) {
                        //loading view
                        ((SetPasswordView) view.get()).showLoading(false);
                        //错误提示
                        ((SetPasswordView) view.get()).onFailureWithCode(code,message);
                    }

                    @Override
                    public void onSuccess(SetPsBean emptyBean) {
                        //loading view
                        ((SetPasswordView) view.get()).showLoading(false);
                        ((SetPasswordView) view.get()).showSetPs(emptyBean);
                    }
                },phoneNumber,verifyCode));
            }
        }
    }

    /**
     * Same as login except that it calls requestChangePassword; both report to showSetPs, so the
     * view cannot tell the two replies apart by callback.
     */
    public void loginWithCode(String phoneNumber, String verifyCode) {
        if (view.get()!=null) {
            if (model!=null) {
                addDisposable(model.requestChangePassword(new ResultObserver<SetPsBean>() {
                    @Override
                    public void onFailure(String code, String message,BaseBean<SetPsBean> data) {
                        //loading view
                        ((SetPasswordView) view.get()).showLoading(false);
                        //错误提示
                        ((SetPasswordView) view.get()).onFailureWithCode(code,message);
                    }

                    @Override
                    public void onSuccess(SetPsBean emptyBean) {
                        //loading view
                        ((SetPasswordView) view.get()).showLoading(false);
                        ((SetPasswordView) view.get()).showSetPs(emptyBean);
                    }
                },phoneNumber,verifyCode));
            }
        }
    }
}
