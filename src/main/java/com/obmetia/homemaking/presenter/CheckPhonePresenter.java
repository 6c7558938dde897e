/*
 * Runs two phone-plus-verification-code checks through PasswordRequest and reports to an attached
 * ForgetPasswordView. Both methods follow the same sequence: showLoading(true) before sending and
 * showLoading(false) on either outcome. Failures then go to onFailureWithCode, and each success
 * goes to a method specific to its request.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.ForgetBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.net.request.PasswordRequest;
import app.mvp.view.ForgetPasswordView;

public class CheckPhonePresenter<T extends DataCallback> extends BasePresenter {
    public PasswordRequest model = new PasswordRequest();

    /**
     * Sends the code check through requestLogin with type converted to its decimal string; success
     * passes the empty result to showVerifyResult.
     */
    public void checkPhoneCode(String phoneNumber, String verifyCode,int type) {
        // Nothing is sent, and no loading state is shown, if no view is attached or model is null.
        if (view.get()!=null && model!=null) {
            //loading view
            ((ForgetPasswordView) view.get()).showLoading(true);
            addDisposable(model.requestLogin(new ResultObserver<EmptyBean>() {
                    @Override
                    public void onFailure(String code, String message,BaseBean<EmptyBean> data) {
                        //loading view
                        ((ForgetPasswordView) view.get()).showLoading(false);
                        //错误提示
                        ((ForgetPasswordView) view.get()).onFailureWithCode(code,message);
                    }

                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        //loading view
                        ((ForgetPasswordView) view.get()).showLoading(false);
                        ((ForgetPasswordView) view.get()).showVerifyResult(emptyBean);
                    }
                },phoneNumber,verifyCode, String.valueOf(type)));
        }
    }

    /**
     * Sends the number and code through requestForgetPassword; the ForgetBean from a success goes
     * to showForgetResult rather than showVerifyResult.
     */
    public void checkPhoneForget(String phoneNumber, String verifyCode) {
        if (view.get()!=null && model!=null) {
            //loading view
            ((ForgetPasswordView) view.get()).showLoading(true);
            addDisposable(model.requestForgetPassword(new ResultObserver<ForgetBean>() {
                @Override
                public void onFailure(String code, String message,BaseBean<ForgetBean> data) {
                    //loading view
                    ((ForgetPasswordView) view.get()).showLoading(false);
                    //错误提示
                    ((ForgetPasswordView) view.get()).onFailureWithCode(code,message);
                }

                @Override
                public void onSuccess(ForgetBean emptyBean) {
                    //loading view
                    ((ForgetPasswordView) view.get()).showLoading(false);
                    ((ForgetPasswordView) view.get()).showForgetResult(emptyBean);
                }
            },phoneNumber,verifyCode));
        }
    }
}
