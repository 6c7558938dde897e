/*
 * Fetches one page of comments for a user: user_id and page go to getCommentList with a fixed "10"
 * as the third argument, and the Observable is subscribed through the inherited subscribe with the
 * caller's observer.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.CommentListBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class CommentListRequest extends BaseModel {
    public Disposable requestComments(ResultObserver<CommentListBean> observer, String user_id, String page) {
        // Nothing is stored between calls, so the caller tracks the page; for page "3" the
        // endpoint receives (user_id, "3", "10").
        Observable<BaseBean<CommentListBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getCommentList(user_id, page, "10");
        return subscribe(commonPage, observer);
    }
}
