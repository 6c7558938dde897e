/*
 * Declares the callbacks a data layer uses to report back to a screen. There is one method per
 * result bean, and further methods for plain messages, tips, loading state, completion, empty
 * results, retry, a located city, coded failures and logout. The two default methods only forward:
 * showFailure goes to onFailureWithCode and showMessage goes to showTip. An implementer therefore
 * gets both by writing those two methods.
 */
package app.base;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.homemaking.bean.AliPhoneBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.UpLoadFileBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;

/**
 * Result callbacks; failures arrive with a code through onFailureWithCode, and a located city
 * through showCity.
 */
public interface DataCallback {

    void onUserInfo(UserInfoDataBean userInfoBean);

    void onAliPhone(AliPhoneBean aliPhoneBean);

    void onClassify(ClassifyBean classifyBean);

    void onSinglePage(SinglePageBean singlePageBean);

    void onUploadFile(UpLoadFileBean upLoadFileBean, String name);

    void onUpToServer(UpToServerBean upToServerBean, String url, String name);

    void onUploadTag(UploadTagBean uploadTagBean);

    void onVipCharge(VipChargeBean vipChargeBean);

    void onQnToken(QNTokenBean qnTokenBean);

    void onMessage(String message);

    /**
     * Shows a short message to the user; y moves it down from the centre.
     */
    void showTip(String message, int gravity, int y);

    void showLoading(boolean loading);

    void onComplete();

    void onEmptyResult(EmptyBean emptyBean);

    void onRetry();

    void showCity(String city);

    void onFailureWithCode(String code, String message);

    void onLogout();

    /**
     * Same code and message, passed unchanged to onFailureWithCode.
     */
    default void showFailure(String code, String message) {
        onFailureWithCode(code, message);
    }

    /**
     * Same arguments, passed unchanged to showTip.
     */
    default void showMessage(String message, int gravity, int y) {
        showTip(message, gravity, y);
    }
}
