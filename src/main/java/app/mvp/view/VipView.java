/*
 * Callbacks for VIP screens: VIP info and charge beans, an empty-bean result, and classify data
 * redeclared from DataCallback.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.VipInfoBean;

public interface VipView extends DataCallback {
    void showEmptyResult(EmptyBean result);

    @Override
    void onClassify(ClassifyBean result);

    void showVipInfo(VipInfoBean result);

    void showVipCharge(VipChargeBean result);
}
