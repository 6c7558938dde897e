/*
 * Callbacks for a work list bean and its count and total strings.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.homemaking.bean.WorkListBean;

public interface WorkListView extends DataCallback {

    void showWorkList(WorkListBean result);

    void showWorkPosted(String count, String total);

}
