/*
 * Submits a comment and loads existing comment info through one CommentInfoRequest model, routing
 * both to a CommentInfoView. On either failure path the server message is shown as a tip when it
 * is non-empty, and showFailure is then called.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.bean.CommentInfoBean;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.net.request.CommentInfoRequest;
import app.base.DataCallback;
import app.base.ResultObserver;
import app.mvp.view.CommentInfoView;

/**
 * 发表评价页面Presenter
 */
public class WriteCommentPresenter<T extends DataCallback> extends BasePresenter {

    public CommentInfoRequest writeCommentModel = new CommentInfoRequest();

    /**
     * 提交评论
     */
    public void submitComment(String id, String c, String s) {
        if (null != writeCommentModel && view != null) {
            // id, c and s are forwarded in that order; success returns an EmptyBean, which is
            // passed to showCommentInfoResult so the view knows the submit finished.
            addDisposable(writeCommentModel.requestCommentAction(new ResultObserver<EmptyBean>() {
                @Override
                public void onSuccess(EmptyBean o) {
                    ((CommentInfoView)view.get()).showCommentInfoResult(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> listBaseBean) {
                    // A tip appears only for a non-empty message; showFailure runs in either case,
                    // so the view gets the error code even when there is no text.
                    if (StringUtil.isNotEmpty(msg)) {
                        ((CommentInfoView)view.get()).showTip(msg, 0, 0);
                    }
                    ((CommentInfoView)view.get()).showFailure(code, msg);
                }
            }, id, c, s));
        }
    }

    /**
     * 查询评论信息
     */
    public void loadComment(String id, String ty) {
        if (null != writeCommentModel && view != null) {
            // Loading uses requestCommentInfo with id and ty, and the CommentInfoBean returned on
            // success goes to showCommentInfo.
            addDisposable(writeCommentModel.requestCommentInfo(new ResultObserver<CommentInfoBean>() {
                @Override
                public void onSuccess(CommentInfoBean o) {
                    ((CommentInfoView)view.get()).showCommentInfo(o);
                }

                @Override
                public void onFailure(String code, String msg, BaseBean<CommentInfoBean> listBaseBean) {
                    if (StringUtil.isNotEmpty(msg)) {
                        ((CommentInfoView)view.get()).showTip(msg, 0, 0);
                    }
                    ((CommentInfoView)view.get()).showFailure(code, msg);
                }
            }, id, ty));
        }
    }
}
