/*
 * Wraps two calls that send a phone and one credential string and expect a SetPsBean. Each builds
 * an ApiService from MyApplication.messageHelper and returns the Disposable from the inherited
 * subscribe.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.SetPsBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class SetPasswordRequest extends BaseModel {
    /**
     * requestSetPassword sends phone and password_confirmation to the login endpoint.
     */
    public Disposable requestSetPassword(
            ResultObserver<SetPsBean> observer, String phone, String password_confirmation) {
        Observable<BaseBean<SetPsBean>> commonPage =
                MyApplication.messageHelper
                        .create(ApiService.class)
                        .login(phone, password_confirmation);
        return subscribe(commonPage, observer);
    }

    /**
     * requestChangePassword sends the same two strings to loginByCode instead, with
     * password_confirmation in the second slot.
     */
    public Disposable requestChangePassword(
            ResultObserver<SetPsBean> observer, String phone, String password_confirmation) {
        Observable<BaseBean<SetPsBean>> commonPage =
                MyApplication.messageHelper
                        .create(ApiService.class)
                        .loginByCode(phone, password_confirmation);
        return subscribe(commonPage, observer);
    }
}
