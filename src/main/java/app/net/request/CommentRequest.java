/*
 * Holds two nanny-comment calls built the same way: an ApiService from
 * MyApplication.messageHelper, one endpoint call, then the inherited subscribe with the caller's
 * observer, whose Disposable is returned.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.CommentListBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class CommentRequest extends BaseModel {
    /**
     * requestDeleteComment sends user_nanny_id to the appealNanny endpoint and reads the reply as
     * an EmptyBean.
     */
    public Disposable requestDeleteComment(ResultObserver<EmptyBean> observer, String user_nanny_id) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .appealNanny(user_nanny_id);
        return subscribe(commonPage, observer);
    }

    /**
     * No page argument exists here; only nanny_id and the fixed "10" reach getNannyCommentList.
     */
    public Disposable requestCommentList(ResultObserver<CommentListBean> observer, String nanny_id) {
        Observable<BaseBean<CommentListBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getNannyCommentList(nanny_id, "10");
        return subscribe(commonPage, observer);
    }
}
