/*
 * Gathers five order and work calls that each build an ApiService from
 * MyApplication.messageHelper, invoke one endpoint with the caller's strings unchanged, and return
 * the Disposable from the inherited subscribe. Two are reads typed as OrderDetailBean and
 * NannyPublishDetailBean; three change state and expect only an EmptyBean. Status values travel as
 * Strings, so their meaning is settled by the endpoints and callers.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.NannyPublishDetailBean;
import com.obmetia.homemaking.bean.OrderDetailBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class OrderRequest extends BaseModel {
    /**
     * word_id is passed to getMyWorkInfo as is, and the reply is read as an OrderDetailBean.
     */
    public Disposable requestOrderDetail(ResultObserver<OrderDetailBean> observer, String word_id) {
        Observable<BaseBean<OrderDetailBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getMyWorkInfo(word_id);
        return subscribe(commonPage, observer);
    }

    /**
     * order_id selects the entry fetched by getMyOrderSeekNannyInfo.
     */
    public Disposable requestNannyPublishDetail(ResultObserver<NannyPublishDetailBean> observer, String order_id) {
        Observable<BaseBean<NannyPublishDetailBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getMyOrderSeekNannyInfo(order_id);
        return subscribe(commonPage, observer);
    }

    /**
     * work_status is sent unparsed alongside order_id to editWordApply.
     */
    public Disposable requestOrderAction(ResultObserver<EmptyBean> observer, String order_id, String work_status) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .editWordApply(order_id, work_status);
        return subscribe(commonPage, observer);
    }

    /**
     * requestOrderConfirm sends order_id and nanny_id to the deleteComment endpoint, in that
     * order.
     */
    public Disposable requestOrderConfirm(ResultObserver<EmptyBean> observer, String order_id, String nanny_id) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .deleteComment(order_id, nanny_id);
        return subscribe(commonPage, observer);
    }

    /**
     * status is forwarded with order_id to editOrderSeekNanny; the observer gets an EmptyBean on
     * success.
     */
    public Disposable requestOrderCancel(ResultObserver<EmptyBean> observer, String order_id, String status) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .editOrderSeekNanny(order_id, status);
        return subscribe(commonPage, observer);
    }
}
