/*
 * Loads one page of comments through CommentListRequest and hands either the result or the failure
 * code and message to a CommentListView.
 */
package com.obmetia.homemaking.presenter;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.bean.CommentListBean;
import com.obmetia.homemaking.common.base.BasePresenter;

import app.base.DataCallback;
import app.base.ResultObserver;
import app.net.request.CommentListRequest;
import app.mvp.view.CommentListView;

public class CommentPresenter<T extends DataCallback> extends BasePresenter {
    public CommentListRequest model=new CommentListRequest();
    //加载评论数据
    public void loadComments(int type, int page) {
        // Only the view holder is checked here, not what it holds, so the callbacks rely on
        // view.get() returning a CommentListView when the reply arrives.
        if (model!=null && view!=null) {
            // type and page are sent as decimal strings, so page 2 goes out as "2".
            addDisposable(model.requestComments(new ResultObserver<CommentListBean>() {
                @Override
                public void onFailure(String code, String message, BaseBean<CommentListBean> data) {
                    ((CommentListView) view.get()).showCommentPosted(code,message);
                }

                @Override
                public void onSuccess(CommentListBean commentListBean) {
                    ((CommentListView) view.get()).showCommentList(commentListBean);
                }
            },String.valueOf(type),String.valueOf(page)));
        }
    }
}
