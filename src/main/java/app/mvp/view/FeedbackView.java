/*
 * Callbacks for a feedback result as an empty bean, plus count and total strings.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;

public interface FeedbackView extends DataCallback {
    void showFeedbackResult(EmptyBean result);

    void showFeedbackPosted(String count, String total);
}
