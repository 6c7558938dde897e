/*
 * Two callbacks for completing info: one returns the empty-bean result together with the input
 * dialog and the entered text, the other the commit bean.
 */
package app.mvp.view;

import app.base.DataCallback;
import app.dialog.InputEditDialog;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.PerfectCommitBean;

public interface PerfectInfoView extends DataCallback {
    /**
     * 完善信息1
     **/
    void showPerfectResult(EmptyBean result, InputEditDialog dialog, String input);

    /**
     * 完善信息2
     **/

    void showPerfectCommit(PerfectCommitBean result);
}
