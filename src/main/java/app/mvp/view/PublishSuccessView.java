/*
 * Callbacks after publishing: the success bean, an order detail bean, and classify data redeclared
 * from DataCallback.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.bean.PublishSuccessBean;

public interface PublishSuccessView extends DataCallback {
    @Override
    void onClassify(ClassifyBean result);

    void showOrderDetail(OrderDetailBean result);

    void showPublishSuccess(PublishSuccessBean result);
}
