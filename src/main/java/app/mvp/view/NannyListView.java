/*
 * Callbacks for a nanny list bean, a count and total string pair, and classify results declared in
 * DataCallback and redeclared here.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyListBean;

public interface NannyListView extends DataCallback {
    void showNannyList(NannyListBean result);

    void showNannyPosted(String count, String total);

    @Override
    void onClassify(ClassifyBean result);
}
