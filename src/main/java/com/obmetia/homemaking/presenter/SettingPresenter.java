/*
 * Handles the settings screen's logout action by issuing the profile request on the ProfileRequest
 * model and reporting to a FeedbackView. The view's loading indicator is turned off before the
 * result or error is passed on.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.net.request.ProfileRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.FeedbackView;

/**
 * 设置页面Presenter
 */
public class SettingPresenter<T extends DataCallback> extends BasePresenter {

    public ProfileRequest settingModel = new ProfileRequest();

    public void logout() {
        if (null != view.get()) {
            if (null != settingModel) {
                // No arguments go with this request, and the response carries no data, so success
                // is signalled only by handing the EmptyBean to showFeedbackResult.
                addDisposable(settingModel.requestProfile(new ResultObserver<EmptyBean>() {
                    // Loading is switched off on success and failure alike.
                    @Override
                    public void onSuccess(EmptyBean o) {
                        ((FeedbackView)view.get()).showLoading(false);
                        ((FeedbackView)view.get()).showFeedbackResult(o);
                    }

                    @Override
                    public void onFailure(String code, String msg, BaseBean<EmptyBean> listBaseBean) {
                        ((FeedbackView)view.get()).showLoading(false);
                        ((FeedbackView)view.get()).showFeedbackPosted(code, msg);
                    }
                }));
            }
        }
    }
}
