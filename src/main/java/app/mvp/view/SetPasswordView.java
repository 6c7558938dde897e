/*
 * Callbacks for a SetPsBean result, plus DataCallback's empty-result and completion methods
 * redeclared here.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.SetPsBean;

public interface SetPasswordView extends DataCallback {

    @Override
    void onEmptyResult(EmptyBean result);

    void showSetPs(SetPsBean result);

    @Override
    void onComplete();
}
