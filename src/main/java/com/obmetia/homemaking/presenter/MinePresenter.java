/*
 * Sends a status value through LogoutRequest and reports the reply, or the failure code and
 * message, to a StatusView.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.net.request.LogoutRequest;
import app.mvp.view.StatusView;

public class MinePresenter<T extends DataCallback> extends BasePresenter {
    public LogoutRequest model = new LogoutRequest();

    /**
     * status is sent as a decimal string and, being final, is captured by the callback and passed
     * back with the result, so a call with status 3 ends in showStatus(s, 3).
     */
    public void requestMineData(final int status) {
        if (model==null || view==null) {
            return;
        }
        addDisposable(model.requestLogout(new ResultObserver<EmptyBean>() {
                @Override
                public void onFailure(String code, String message, BaseBean<EmptyBean> data) {
                    ((StatusView) view.get()).onFailureWithCode(code,message);
                }

                @Override
                public void onSuccess(EmptyBean s) {
                    ((StatusView) view.get()).showStatus(s,status);
                }


            },String.valueOf(status)));

    }
}
