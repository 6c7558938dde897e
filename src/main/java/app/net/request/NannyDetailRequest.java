/*
 * Provides two calls keyed by the same nanny_id: requestNannyDetail fetches a NannyDetailBean
 * through getNannyInfo, and requestNannyCollect calls orderNanny expecting an EmptyBean. Both
 * create an ApiService from MyApplication.messageHelper and return the Disposable from the
 * inherited subscribe.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.NannyDetailBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class NannyDetailRequest extends BaseModel {
    public Disposable requestNannyDetail(ResultObserver<NannyDetailBean> observer, String nanny_id) {
        Observable<BaseBean<NannyDetailBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getNannyInfo(nanny_id);
        return subscribe(commonPage, observer);
    }

    /**
     * The same nanny_id passed to the detail call is sent here unchanged to orderNanny.
     */
    public Disposable requestNannyCollect(ResultObserver<EmptyBean> observer, String nanny_id) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .orderNanny(nanny_id);
        return subscribe(commonPage, observer);
    }
}
