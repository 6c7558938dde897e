/*
 * Callbacks a presenter uses to report an empty-bean result and completion.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface ActionView extends DataCallback {
    /**
     * 空数据
     **/
    void showEmptyResult(EmptyBean result);

    void onDone();
}
