/*
 * Single callback handing the view a SetPsBean result.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.homemaking.bean.SetPsBean;

public interface SetPsView extends DataCallback {

    void showSetPs(SetPsBean result);

}
