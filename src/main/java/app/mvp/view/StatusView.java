/*
 * Passes an empty-bean result together with the status value it concerns.
 */
package app.mvp.view;

import com.obmetia.baseliabrary.bean.EmptyBean;
import app.base.DataCallback;

public interface StatusView extends DataCallback {

    void showStatus(EmptyBean result, int status);

}
