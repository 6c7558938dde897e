/*
 * Handles the VIP screen: requestVipInfo fetches a VipInfoBean through getVipRechargeData, and
 * requestVipCharge posts a price and a month count to rechargeVip expecting a VipChargeBean. Both
 * are subscribed with the caller's observer via the inherited subscribe.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.VipInfoBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class VipRequest extends BaseModel {
    public Disposable requestVipInfo(ResultObserver<VipInfoBean> observer) {
        Observable<BaseBean<VipInfoBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getVipRechargeData();
        return subscribe(commonPage, observer);
    }

    /**
     * price and month are passed as Strings in that order, with no numeric check here.
     */
    public Disposable requestVipCharge(ResultObserver<VipChargeBean> observer, String price, String month) {
        Observable<BaseBean<VipChargeBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .rechargeVip(price, month);
        return subscribe(commonPage, observer);
    }
}
