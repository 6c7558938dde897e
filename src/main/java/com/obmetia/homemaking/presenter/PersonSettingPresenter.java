/*
 * Changes the login password by sending the old and new password through a HeaderRequest, and
 * reports the outcome to an EmptyView. The loading indicator is switched on before the request and
 * off in both callbacks. On failure, a non-empty error message is shown before showFailure is
 * called.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.EmptyView;
import app.net.request.HeaderRequest;

/**
 * <p> 类描述：修改密码
 */
public class PersonSettingPresenter<T extends DataCallback> extends BasePresenter {

    public HeaderRequest personSettingModel = new HeaderRequest();


    /**
     * 更新登录密码
     */
    public void changePassword(final String oldPassword, String newPassword) {
        if (view.get() == null || personSettingModel == null) {
            return;
        }
        ((EmptyView) view.get()).showLoading(true);
        // The arguments go in the order old password, then new password; both are plain Strings,
        // so swapping them would still compile.
        addDisposable(personSettingModel.requestWithHeaders(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((EmptyView) view.get()).showLoading(false);
                ((EmptyView) view.get()).showEmpty(emptyBean);
            }

            // The message is shown before loading is switched off, and showFailure runs whether or
            // not a message was shown.
            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                // 提示消息
                if (StringUtil.isNotEmpty(errorMsg)) {
                    ((EmptyView) view.get()).showMessage(errorMsg, 0, 0);
                }
                ((EmptyView) view.get()).showLoading(false);
                ((EmptyView) view.get()).showFailure(code, errorMsg);
            }
        }, oldPassword, newPassword));
    }

}
