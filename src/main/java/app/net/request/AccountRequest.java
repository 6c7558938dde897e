/*
 * Wraps a single password-change call: requestAccount builds an ApiService from
 * MyApplication.messageHelper, passes the three password strings to changePassword unchanged, and
 * hands the resulting Observable and the caller's observer to the inherited subscribe, returning
 * the Disposable it yields.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class AccountRequest extends BaseModel {
    public Disposable requestAccount(
            ResultObserver<EmptyBean> observer,
            String original_password,
            String password,
            String password_confirmation) {
        Observable<BaseBean<EmptyBean>> commonPage =
                MyApplication.messageHelper
                        .create(ApiService.class)
                        .changePassword(original_password, password, password_confirmation);
        // Password and confirmation are not compared here; both strings reach the endpoint exactly
        // as the caller supplied them.
        return subscribe(commonPage, observer);
    }
}
