/*
 * Submits a phone, a password pair and a verification code through one of two endpoints, both
 * returning a SetPsBean to the observer. Each call builds an ApiService from
 * MyApplication.messageHelper and returns the Disposable from the inherited subscribe.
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

public class PasswordSubmitRequest extends BaseModel {
    /**
     * Arguments go to editPassword in declared order: phone, password, password_confirmation,
     * verify_code.
     */
    public Disposable submitPassword(ResultObserver<SetPsBean> observer, String phone, String password, String password_confirmation, String verify_code) {
        Observable<BaseBean<SetPsBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .editPassword(phone, password, password_confirmation, verify_code);
        return subscribe(commonPage, observer);
    }

    /**
     * submitPasswordReset sends the same four strings, in the same order, to the register
     * endpoint.
     */
    public Disposable submitPasswordReset(ResultObserver<SetPsBean> observer, String phone, String password, String password_confirmation, String verify_code){
        Observable<BaseBean<SetPsBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .register(phone, password, password_confirmation, verify_code);
        return subscribe(commonPage, observer);
    }
}
