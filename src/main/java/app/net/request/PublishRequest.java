/*
 * Collects the list and status calls for published work and orders. Each builds an ApiService from
 * MyApplication.messageHelper, calls one endpoint with the caller's strings and, for the list
 * calls, a fixed "10", then returns the Disposable from the inherited subscribe. Four calls return
 * typed list beans and one changes a status and expects an EmptyBean.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.bean.NannyApplyBean;
import com.obmetia.homemaking.bean.NannyPublishBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class PublishRequest extends BaseModel {
    /**
     * order_id takes the place a page string has in the other list calls, sent with "10" to
     * getCustomerOrders.
     */
    public Disposable requestOrderApplyList(ResultObserver<OrderApplyCustomerBean> observer, String order_id) {
        Observable<BaseBean<OrderApplyCustomerBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getCustomerOrders(order_id, "10");
        return subscribe(commonPage, observer);
    }

    /**
     * page "2" reaches getMyWorkList as ("2", "10").
     */
    public Disposable requestCustomerPublishList(ResultObserver<CustomerPublishBean> observer, String page) {
        Observable<BaseBean<CustomerPublishBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getMyWorkList(page, "10");
        return subscribe(commonPage, observer);
    }

    /**
     * getMyApplies receives the page and "10"; the reply is a NannyApplyBean.
     */
    public Disposable requestNannyApplyList(ResultObserver<NannyApplyBean> observer, String page) {
        Observable<BaseBean<NannyApplyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getMyApplies(page, "10");
        return subscribe(commonPage, observer);
    }

    /**
     * Same paging shape as above, sent to getMyOrderSeekNannies and read as a NannyPublishBean.
     */
    public Disposable requestNannyPublishList(ResultObserver<NannyPublishBean> observer, String page) {
        Observable<BaseBean<NannyPublishBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getMyOrderSeekNannies(page, "10");
        return subscribe(commonPage, observer);
    }

    /**
     * work_status is sent as a String with order_id to editWord, so its allowed values are set
     * outside this class.
     */
    public Disposable requestPublishStatus(ResultObserver<EmptyBean> observer, String order_id, String work_status) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .editWord(order_id, work_status);
        return subscribe(commonPage, observer);
    }
}
