/*
 * Issues two home-screen requests through HomeRequest. loadHome delivers the HomeBean, or the
 * failure code and message, to a HomeView. sendHomeAction sends a refresh request whose reply is
 * only logged on success and ignored on failure.
 */
package com.obmetia.homemaking.presenter;

import android.util.Log;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.HomeBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.net.request.HomeRequest;
import app.mvp.view.HomeView;

public class HomePresenter<T extends DataCallback> extends BasePresenter {
    public HomeRequest model=new HomeRequest();
    //加载Home数据
    public void loadHome() {
        // Only a null model stops the request; no attached-view check is made before sending, so
        // the callbacks rely on view.get() being a HomeView when the reply arrives.
        if (model==null) {
            return;
        }
        addDisposable(model.requestHome(new ResultObserver<HomeBean>() {
            @Override
            public void onFailure(String code, String message, BaseBean<HomeBean> data) {
                ((HomeView) view.get()).onFailureWithCode(code,message);
            }

            @Override
            public void onSuccess(HomeBean homeBean) {
                ((HomeView) view.get()).showHome(homeBean);
            }
        }));
    }

    public void sendHomeAction() {
        if (model==null) {
            return;
        }
        // Nothing from this reply reaches the view: success writes a log line and failure does
        // nothing.
        addDisposable(model.requestHomeRefresh(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean s) {
                Log.e("TAG","onHandleSuccess: ");
            }

            @Override
            public void onFailure(String code, String message, BaseBean<EmptyBean> data) {

            }
        }));
    }
}
