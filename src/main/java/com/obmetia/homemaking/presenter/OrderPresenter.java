/*
 * Loads four paged order lists and sends order-removal and order-rating requests, and reports
 * every result to a PublishView. The list loaders and the rating call go through a PublishRequest,
 * while removal goes through an OrderRequest, so each method checks only the model it uses. Every
 * method returns early when that model or the view is null, sends its int arguments as decimal
 * strings, and registers the returned disposable with addDisposable. List failures share one
 * callback, showApplyPosted. The two actions show a non-empty error message first and then call
 * showFailure.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.bean.NannyApplyBean;
import com.obmetia.homemaking.bean.NannyPublishBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.PublishView;
import app.net.request.OrderRequest;
import app.net.request.PublishRequest;

/**
 * <p> 类描述：订单列表
 */
public class OrderPresenter<T extends DataCallback> extends BasePresenter {

    /**
     * Used by the four list loaders and by rateOrder; only removeOrder depends on
     * orderDetailModel.
     */
    public PublishRequest orderModel = new PublishRequest();
    /**
     * This presenter creates its own OrderRequest with new, apart from the one in
     * OrderDetailPresenter; both public fields are non-final, so either can become null
     * independently.
     */
    public OrderRequest orderDetailModel = new OrderRequest();

    /**
     * 月嫂发布的订单
     *
     * @param page int
     */
    public void loadNannyPublishes(int page) {
        if (orderModel == null || view == null) {
            return;
        }
        // Page numbers are sent as text, so page 1 becomes "1"; the other three list loaders
        // convert the same way.
        addDisposable(orderModel.requestNannyPublishList(new ResultObserver<NannyPublishBean>() {
            @Override
            public void onSuccess(NannyPublishBean nannyPublishBean) {
                ((PublishView) view.get()).showNannyPublish(nannyPublishBean);
            }

            // All four list loaders report errors through showApplyPosted rather than showFailure,
            // so the view handles every list error in one place.
            @Override
            public void onFailure(String code, String errorMsg, BaseBean<NannyPublishBean> result) {
                ((PublishView) view.get()).showApplyPosted(code, errorMsg);
            }
        }, String.valueOf(page)));
    }

    /**
     * 客户发布的订单
     *
     * @param page int
     */
    public void loadCustomerPublishes(int page) {
        if (orderModel == null || view == null) {
            return;
        }
        addDisposable(orderModel.requestCustomerPublishList(new ResultObserver<CustomerPublishBean>() {
            @Override
            public void onSuccess(CustomerPublishBean customerPublishBean) {
                ((PublishView) view.get()).showCustomerPublish(customerPublishBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<CustomerPublishBean> result) {
                ((PublishView) view.get()).showApplyPosted(code, errorMsg);
            }
        }, String.valueOf(page)));
    }

    /**
     * 月嫂申请的订单
     *
     * @param page int
     */
    public void loadNannyApplies(int page) {
        if (orderModel == null || view == null) {
            return;
        }
        addDisposable(orderModel.requestNannyApplyList(new ResultObserver<NannyApplyBean>() {
            @Override
            public void onSuccess(NannyApplyBean nannyApplyBean) {
                ((PublishView) view.get()).showNannyApply(nannyApplyBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<NannyApplyBean> result) {
                ((PublishView) view.get()).showApplyPosted(code, errorMsg);
            }
        }, String.valueOf(page)));
    }

    /**
     * 客户应标的订单
     *
     * @param page int
     */
    public void loadApplyCustomers(int page) {
        if (orderModel == null || view == null) {
            return;
        }
        // Sends requestOrderApplyList and delivers the OrderApplyCustomerBean through
        // showOrderApply.
        addDisposable(orderModel.requestOrderApplyList(new ResultObserver<OrderApplyCustomerBean>() {
            @Override
            public void onSuccess(OrderApplyCustomerBean customerBean) {
                ((PublishView) view.get()).showOrderApply(customerBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<OrderApplyCustomerBean> result) {
                ((PublishView) view.get()).showApplyPosted(code, errorMsg);
            }
        }, String.valueOf(page)));
    }

    /**
     * 移除订单
     *
     * @param orderId String
     * @param mode    int
     */
    public void removeOrder(String orderId, int mode) {
        if (orderDetailModel == null || view == null) {
            return;
        }
        // Uses the same requestOrderConfirm as OrderDetailPresenter.removeOrder, but success goes
        // to showApplyCancel on a PublishView.
        addDisposable(orderDetailModel.requestOrderConfirm(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((PublishView) view.get()).showApplyCancel(emptyBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                // An empty error text is not shown, but showFailure is called either way.
                if (StringUtil.isNotEmpty(errorMsg)) {
                    ((PublishView) view.get()).showMessage(errorMsg, 0, 0);
                }
                ((PublishView) view.get()).showFailure(code, errorMsg);
            }
        }, orderId, String.valueOf(mode)));
    }

    /**
     * 订单评价
     *
     * @param contentId int
     * @param mode      int 性质
     */
    public void rateOrder(final int contentId, final int mode) {
        // Checks orderModel and not orderDetailModel, because rating goes through
        // PublishRequest.requestPublishStatus.
        if (orderModel == null || view == null) {
            return;
        }
        // contentId and mode are final so the anonymous observer can capture them and hand them
        // back to showPublishStatus; for contentId 7 and mode 2 the request gets "7", "2" and the
        // view receives 7, 2.
        addDisposable(orderModel.requestPublishStatus(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((PublishView) view.get()).showPublishStatus(emptyBean, contentId, mode);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                if (StringUtil.isNotEmpty(errorMsg)) {
                    ((PublishView) view.get()).showMessage(errorMsg, 0, 0);
                }
                ((PublishView) view.get()).showFailure(code, errorMsg);
            }
        }, String.valueOf(contentId), String.valueOf(mode)));
    }
}
