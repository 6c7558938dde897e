/*
 * Drives a customer order screen and a nanny publish screen through one OrderRequest, and reports
 * every result to a NannyPublishView. Each method first returns when the model or the view is
 * null, then sends one request with a ResultObserver and registers the returned disposable with
 * addDisposable. The three order actions share a failure path: a non-empty error message is shown
 * first, then showFailure is called in every case. The two detail loaders skip the message and
 * only call showFailure.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.NannyPublishDetailBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.NannyPublishView;
import app.net.request.OrderRequest;

/**
 * <p> 类描述：订单详情
 */
public class OrderDetailPresenter<T extends DataCallback> extends BasePresenter {

    /**
     * One request object serves both the customer and the nanny sections; it is public and not
     * final, which is why each method checks it for null.
     */
    public OrderRequest orderDetailModel = new OrderRequest();

    //----------------------------客户订单-----------------------------

    /**
     * 客户订单详情
     *
     * @param orderId String
     */
    public void openDownloadStream(String orderId) {
        // Sends orderId unchanged to requestOrderDetail and passes the resulting OrderDetailBean
        // to showOrderDetail; nothing in this method opens a stream.
        if (orderDetailModel == null || view == null) {
            return;
        }
        addDisposable(orderDetailModel.requestOrderDetail(new ResultObserver<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                ((NannyPublishView) view.get()).showOrderDetail(orderDetailBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<OrderDetailBean> result) {
                ((NannyPublishView) view.get()).showFailure(code, errorMsg);
            }
        }, orderId));
    }

    /**
     * 取消订单
     *
     * @param orderId String
     * @param mode    int
     */
    public void cancelOrder(String orderId, int mode) {
        // mode is sent as decimal text after orderId, so orderId "A1" with mode 3 gives the
        // arguments "A1", "3".
        if (orderDetailModel == null || view == null) {
            return;
        }
        // Sends requestOrderAction, and success is reported through showPublishResult.
        addDisposable(orderDetailModel.requestOrderAction(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((NannyPublishView) view.get()).showPublishResult(emptyBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                // A message is shown only when the error text is not empty; showFailure runs
                // afterwards in both cases, so the view always hears of the failure.
                if (StringUtil.isNotEmpty(errorMsg)) {
                    ((NannyPublishView) view.get()).showMessage(errorMsg, 0, 0);
                }
                ((NannyPublishView) view.get()).showFailure(code, errorMsg);
            }
        }, orderId, String.valueOf(mode)));
    }

    /**
     * 删除订单
     *
     * @param orderId String
     * @param mode    int
     */
    public void deleteOrder(String orderId, int mode) {
        if (orderDetailModel == null || view == null) {
            return;
        }
        // Sends requestOrderCancel and reports success with showPublishCancel, the same callback
        // removeOrder uses, so the callback alone does not tell the view which of the two
        // finished.
        addDisposable(orderDetailModel.requestOrderCancel(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((NannyPublishView) view.get()).showPublishCancel(emptyBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                if (StringUtil.isNotEmpty(errorMsg)) {
                    ((NannyPublishView) view.get()).showMessage(errorMsg, 0, 0);
                }
                ((NannyPublishView) view.get()).showFailure(code, errorMsg);
            }
        }, orderId, String.valueOf(mode)));
    }

    /**
     * 移除（确认/退回）订单
     *
     * @param orderId String
     * @param mode    int
     */
    public void removeOrder(String orderId, int mode) {
        if (orderDetailModel == null || view == null) {
            return;
        }
        // Sends requestOrderConfirm with orderId and mode as text, and success also goes to
        // showPublishCancel.
        addDisposable(orderDetailModel.requestOrderConfirm(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((NannyPublishView) view.get()).showPublishCancel(emptyBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                if (StringUtil.isNotEmpty(errorMsg)) {
                    ((NannyPublishView) view.get()).showMessage(errorMsg, 0, 0);
                }
                ((NannyPublishView) view.get()).showFailure(code, errorMsg);
            }
        }, orderId, String.valueOf(mode)));
    }

    //----------------------------月嫂订单-----------------------------

    /**
     * 月嫂订单详情
     *
     * @param publishId String
     */
    public void loadNannyPublishDetail(String publishId) {
        if (orderDetailModel == null || view == null) {
            return;
        }
        // Takes a publishId rather than an order id and passes it unchanged; on failure it only
        // calls showFailure, with no message shown first.
        addDisposable(orderDetailModel.requestNannyPublishDetail(new ResultObserver<NannyPublishDetailBean>() {
            @Override
            public void onSuccess(NannyPublishDetailBean nannyPublishDetailBean) {
                ((NannyPublishView) view.get()).showNannyPublishDetail(nannyPublishDetailBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<NannyPublishDetailBean> result) {
                ((NannyPublishView) view.get()).showFailure(code, errorMsg);
            }
        }, publishId));
    }


}
