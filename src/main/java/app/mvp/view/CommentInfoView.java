/*
 * Callbacks that hand a view the comment info bean and the empty-bean reply of a comment-info
 * request.
 */
package app.mvp.view;

import app.base.DataCallback;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.CommentInfoBean;

public interface CommentInfoView  extends DataCallback {

    void showCommentInfo(CommentInfoBean result);

    void showCommentInfoResult(EmptyBean result);
}
