/*
 * Single callback passing an empty-bean result to the view, beyond DataCallback.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface EmptyView extends DataCallback {

    void showEmpty(EmptyBean result);

}
