/*
 * Callbacks for publish lists: customer and nanny publish lists, an apply list for each side,
 * empty-bean results for a status change, an apply and an apply cancel, and count and total
 * strings.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.bean.NannyApplyBean;
import com.obmetia.homemaking.bean.NannyPublishBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;

public interface PublishView extends DataCallback {
    /**
     * 客户发布列表
     **/
    void showCustomerPublish(CustomerPublishBean result);

    /**
     * 阿姨发布列表
     **/
    void showNannyPublish(NannyPublishBean result);

    /**
     * The id and operation code come back alongside the result, letting the view match the reply
     * to the entry and the change that was requested.
     */
    void showPublishStatus(EmptyBean result, int id, int operation);

    void showNannyApply(NannyApplyBean result);

    void showOrderApply(OrderApplyCustomerBean result);

    void showApplyResult(EmptyBean result);

    void showApplyCancel(EmptyBean result);

    void showApplyPosted(String count, String total);
}
