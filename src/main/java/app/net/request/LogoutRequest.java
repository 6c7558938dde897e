/*
 * requestLogout passes the type string to setUserStatus and subscribes the caller's EmptyBean
 * observer through the inherited subscribe, returning the Disposable it yields.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class LogoutRequest extends BaseModel {
    public Disposable requestLogout(ResultObserver<EmptyBean> observer, String type) {
        // A fresh ApiService is created on each call; nothing is cached on this object.
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class).setUserStatus(type);
        return subscribe(commonPage, observer);
    }
}
