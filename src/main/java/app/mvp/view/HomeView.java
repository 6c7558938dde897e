/*
 * Single callback that hands the view the loaded home bean.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.homemaking.bean.HomeBean;

public interface HomeView extends DataCallback {
    /**
     * 首页
     **/

    void showHome(HomeBean result);

}
