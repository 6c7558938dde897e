/*
 * Callbacks that hand a view a comment list and a count and total pair, both passed as strings.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.homemaking.bean.CommentListBean;

public interface CommentListView extends DataCallback {


    void showCommentList(CommentListBean result);

    void showCommentPosted(String count, String total);
}
