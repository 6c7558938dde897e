/*
 * Drives the publish screen: it submits a publish form and fetches an order's detail through two
 * request models held as public fields, passing each result to a PublishSuccessView through the
 * inherited view reference. Each call wraps its request in a ResultObserver and hands the returned
 * subscription to addDisposable, so the base presenter keeps track of it. Both methods do nothing
 * when their model field or view is null.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.bean.PublishSuccessBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.net.request.OrderRequest;
import app.net.request.PublishSubmitRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.PublishSuccessView;

/**
 * 发布页面Presenter
 */
public class PublishPresenter<T extends DataCallback> extends BasePresenter {

    /**
     * Public so callers can replace the model; publish returns silently if this is set to null.
     */
    public PublishSubmitRequest publishModel = new PublishSubmitRequest();
    /**
     * Used only by openDownloadStream, which likewise skips its request when this is null.
     */
    public OrderRequest orderDetailModel = new OrderRequest();

    /**
     * 提交发布信息
     */
    public void publish(String sel, String nTy, String oTy, String nP,
                        String peN, String sTi, String suD,
                        String suH, String tre, String con,
                        String phN, String sex, String rem) {
        if (null != publishModel && view != null) {
            addDisposable(publishModel.submitPublish(new ResultObserver<PublishSuccessBean>() {
                @Override
                public void onSuccess(PublishSuccessBean o) {
                    ((PublishSuccessView)view.get()).showPublishSuccess(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<PublishSuccessBean> listBaseBean) {
                    // A missing or empty message skips the tip, but showFailure is reached on
                    // every failure either way, so the view can reset its state even when no text
                    // is shown.
                    if (StringUtil.isNotEmpty(msg)) {
                        ((PublishSuccessView)view.get()).showTip(msg, 0, 0);
                    }
                    ((PublishSuccessView)view.get()).showFailure(code, msg);
                }
            }, sel, nTy, oTy, nP, peN, sTi, suD, suH, tre, con, phN, sex, rem));
        }
    }

    /**
     * 查询订单详情
     */
    public void openDownloadStream(String id) {
        if (null != orderDetailModel && view != null) {
            addDisposable(orderDetailModel.requestOrderDetail(new ResultObserver<OrderDetailBean>() {
                @Override
                public void onSuccess(OrderDetailBean o) {
                    ((PublishSuccessView)view.get()).showOrderDetail(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<OrderDetailBean> listBaseBean) {
                    ((PublishSuccessView)view.get()).showFailure(code, msg);
                }
            }, id));
        }
    }
}
