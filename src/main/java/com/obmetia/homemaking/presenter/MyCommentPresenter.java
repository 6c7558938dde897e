/*
 * Fetches a comment list and deletes comments through one CommentRequest, and forwards each
 * response to the attached CommentView. Each method returns early when the model or the view is
 * null. Otherwise it sends the id as a String with a ResultObserver and registers the returned
 * disposable through addDisposable. The callbacks cast view.get() to CommentView.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.CommentListBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.CommentView;
import app.net.request.CommentRequest;

public class MyCommentPresenter<T extends DataCallback> extends BasePresenter {

    /**
     * Public and not final, so it can be replaced or set to null, and each method returns early
     * when it is null.
     */
    public CommentRequest commentModel = new CommentRequest();

    /**
     * 显示评论列表
     *
     * @param id int
     */
    public void loadComments(int id) {
        if (commentModel == null || view == null) {
            return;
        }
        // The int id is sent to the request as text, so 15 is sent as "15".
        addDisposable(commentModel.requestCommentList(new ResultObserver<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean commentListBean) {
                ((CommentView) view.get()).showCommentList(commentListBean);
            }

            // A failed list load goes to showCommentPosted, whereas a failed delete goes to
            // showFailure.
            @Override
            public void onFailure(String code, String errorMsg, BaseBean<CommentListBean> result) {
                ((CommentView) view.get()).showCommentPosted(code, errorMsg);
            }
        }, String.valueOf(id)));
    }

    /**
     * 显示删除评论的结果
     *
     * @param commentId int
     */
    public void deleteComment(int commentId) {
        if (commentModel == null || view == null) {
            return;
        }
        addDisposable(commentModel.requestDeleteComment(new ResultObserver<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                ((CommentView) view.get()).showCommentResult(emptyBean);
            }

            @Override
            public void onFailure(String code, String errorMsg, BaseBean<EmptyBean> result) {
                ((CommentView) view.get()).showFailure(code, errorMsg);
            }
        }, String.valueOf(commentId)));

    }
}
