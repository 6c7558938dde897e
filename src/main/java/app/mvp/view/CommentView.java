/*
 * Combines comment-list delivery, an empty-bean result for a comment action, and a count and total
 * string pair on top of DataCallback.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.CommentListBean;

public interface CommentView extends DataCallback {

    void showCommentList(CommentListBean result);

    void showCommentResult(EmptyBean result);

    void showCommentPosted(String count, String total);
}
