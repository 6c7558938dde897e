/*
 * Offers two parameterless calls, each creating an ApiService from MyApplication.messageHelper and
 * passing the endpoint's Observable with the caller's observer to the inherited subscribe.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.HomeBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class HomeRequest extends BaseModel {
    /**
     * getHomeData's reply is typed as HomeBean, which the observer receives.
     */
    public Disposable requestHome(ResultObserver<HomeBean> observer) {
        Observable<BaseBean<HomeBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getHomeData();
        return subscribe(commonPage, observer);
    }

    /**
     * requestHomeRefresh calls the giveVip endpoint rather than getHomeData, and its observer
     * receives an EmptyBean.
     */
    public Disposable requestHomeRefresh(ResultObserver<EmptyBean> observer) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .giveVip();
        return subscribe(commonPage, observer);
    }
}
