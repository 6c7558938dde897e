/*
 * requestProfile calls getCommonPage with no arguments and subscribes the caller's EmptyBean
 * observer through the inherited subscribe.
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

public class ProfileRequest extends BaseModel {
    /**
     * Since the type is EmptyBean, the observer is told only whether the call succeeded, not given
     * page data.
     */
    public Disposable requestProfile(ResultObserver<EmptyBean> observer) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getCommonPage();
        return subscribe(commonPage, observer);
    }
}
