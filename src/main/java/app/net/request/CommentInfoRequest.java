/*
 * Groups two comment calls that share one pattern: each builds an ApiService from
 * MyApplication.messageHelper, calls one endpoint with the string arguments unchanged, and passes
 * the Observable with the observer to the inherited subscribe. requestCommentAction posts a
 * comment on a nanny and expects an EmptyBean body, while requestCommentInfo fetches a
 * CommentInfoBean by type and appraise_id.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.CommentInfoBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class CommentInfoRequest extends BaseModel {
    public Disposable requestCommentAction(ResultObserver<EmptyBean> observer, String nanny_id,
        String content, String score) {
        // score travels as a String, so no numeric or range check happens before it is sent.
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
            .create(ApiService.class)
            .commentNanny(nanny_id, content, score);
        return subscribe(commonPage, observer);
    }

    public Disposable requestCommentInfo(ResultObserver<CommentInfoBean> observer, String type,
        String appraise_id) {
        Observable<BaseBean<CommentInfoBean>> commonPage = MyApplication.messageHelper
            .create(ApiService.class)
            .getCommentInfo(type, appraise_id);
        return subscribe(commonPage, observer);
    }
}
