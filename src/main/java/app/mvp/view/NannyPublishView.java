/*
 * Callbacks for a nanny publish screen: classify data redeclared from DataCallback, the publish
 * detail bean, empty-bean results for publishing, for empty data and for cancelling, and an order
 * detail bean.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyPublishDetailBean;
import com.obmetia.homemaking.bean.OrderDetailBean;

public interface NannyPublishView extends DataCallback {
    @Override
    void onClassify(ClassifyBean result);

    void showNannyPublishDetail(NannyPublishDetailBean result);

    void showPublishResult(EmptyBean result);

    /**空数据**/
    void showEmptyResult(EmptyBean result);

    void showPublishCancel(EmptyBean result);

    void showOrderDetail(OrderDetailBean result);

}
