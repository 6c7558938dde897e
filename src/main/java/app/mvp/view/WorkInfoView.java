/*
 * Callbacks for work info: the info bean, an empty-bean action result, nanny apply info, and a VIP
 * charge callback redeclared from DataCallback.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.NannyApplyInfoBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.WorkInfoBean;

public interface WorkInfoView extends DataCallback {

    void showWorkInfo(WorkInfoBean result);

    void showWorkResult(EmptyBean result);

    void showNannyApplyInfo(NannyApplyInfoBean result);

    @Override
    void onVipCharge(VipChargeBean result);
}
