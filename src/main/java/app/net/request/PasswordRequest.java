/*
 * Handles the verification and forgot-password steps: both calls create an ApiService from
 * MyApplication.messageHelper, send type and phone (plus a code for the check), and subscribe the
 * caller's observer through the inherited subscribe.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.ForgetBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class PasswordRequest extends BaseModel {
    /**
     * requestLogin calls checkCode with type, phone and verify_code, and the result is read as an
     * EmptyBean.
     */
    public Disposable requestLogin(
            ResultObserver<EmptyBean> observer,
            String type,
            String phone,
            String verify_code) {
        Observable<BaseBean<EmptyBean>> commonPage =
                MyApplication.messageHelper
                        .create(ApiService.class)
                        .checkCode(type, phone, verify_code);
        return subscribe(commonPage, observer);
    }

    /**
     * forgotPassword takes only type and phone, and its reply is typed as ForgetBean.
     */
    public Disposable requestForgetPassword(
            ResultObserver<ForgetBean> observer, String type, String phone) {
        Observable<BaseBean<ForgetBean>> commonPage =
                MyApplication.messageHelper
                        .create(ApiService.class)
                        .forgotPassword(type, phone);
        return subscribe(commonPage, observer);
    }
}
