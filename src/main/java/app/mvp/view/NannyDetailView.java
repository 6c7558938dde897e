/*
 * Callbacks for a nanny detail screen: the detail bean, an empty-bean action result, an empty-data
 * result, and classify results redeclared from DataCallback.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyDetailBean;

public interface NannyDetailView extends DataCallback {
    @Override
    void onClassify(ClassifyBean result);

    void showNannyDetail(NannyDetailBean result);

    void showNannyResult(EmptyBean result);

    /**
     * 空数据
     **/
    void showEmptyResult(EmptyBean result);

}
