/*
 * Sends a password change request through AccountRequest and reports the outcome to the attached
 * view, which must implement ActionView because each callback casts to it.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.net.request.AccountRequest;
import app.mvp.view.ActionView;

public class ChangePsPresenter<T extends DataCallback> extends BasePresenter {
    /**
     * Request object used for the network call; checked for null before each send.
     */
    public AccountRequest model = new AccountRequest();

    /**
     * Nothing is sent if no view is attached. A failure shows its message through showTip and
     * then calls onDone(). Success passes the empty result to showEmptyResult.
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        if (view.get()!=null && model!=null) {
            addDisposable(model.requestAccount(new ResultObserver<EmptyBean>() {
                    // view.get() is read again when the response arrives rather than captured at
                    // send time, and showLoading(false) runs first on both the failure and success
                    // paths.
                    @Override
                    public void onFailure(String code, String message, BaseBean<EmptyBean> data) {
                        //loading view
                        ((ActionView) view.get()).showLoading(false);
                        //错误提示
                        ((ActionView) view.get()).showTip(message,0,0);
                        ((ActionView) view.get()).onDone();
                    }

                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        ((ActionView) view.get()).showLoading(false);
                        ((ActionView) view.get()).showEmptyResult(emptyBean);
                    }
                },oldPassword,newPassword,confirmPassword));
        }
    }
}
