/*
 * Callbacks for the forget-password reply bean and for the empty-bean result of a verify step.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.ForgetBean;

public interface ForgetPasswordView extends DataCallback {

    void showForgetResult(ForgetBean result);

    void showVerifyResult(EmptyBean result);
}
