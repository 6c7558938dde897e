/*
 * Fetches membership info and starts a membership charge through one VipRequest model, routing
 * results to a VipView. Both calls share showFailure for errors, and each does nothing when
 * vipModel or view is null.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.VipInfoBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.net.request.VipRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.VipView;

/**
 * 会员中心页面Presenter
 */
public class VipPresenter<T extends DataCallback> extends BasePresenter {

    /**
     * Shared by both methods, so setting it to null turns both into no-ops.
     */
    public VipRequest vipModel = new VipRequest();

    /**
     * 加载会员信息
     */
    public void loadVipInfo() {
        if (null != vipModel && view != null) {
            addDisposable(vipModel.requestVipInfo(new ResultObserver<VipInfoBean>() {
                @Override
                public void onSuccess(VipInfoBean o) {
                    ((VipView)view.get()).showVipInfo(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<VipInfoBean> listBaseBean) {
                    ((VipView)view.get()).showFailure(code, msg);
                }
            }));
        }
    }

    /**
     * 会员充值
     */
    public void charge(int type, String ch) {
        if (null != vipModel && view != null) {
            // The int type is sent as its decimal string alongside ch, so type 2 goes out as "2";
            // the VipChargeBean returned on success goes to showVipCharge.
            addDisposable(vipModel.requestVipCharge(new ResultObserver<VipChargeBean>() {
                @Override
                public void onSuccess(VipChargeBean o) {
                    ((VipView)view.get()).showVipCharge(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<VipChargeBean> listBaseBean) {
                    ((VipView)view.get()).showFailure(code, msg);
                }
            }, String.valueOf(type), ch));
        }
    }
}
