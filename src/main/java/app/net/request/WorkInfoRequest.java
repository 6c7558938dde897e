/*
 * Groups three work-related calls, each building an ApiService from MyApplication.messageHelper,
 * calling one endpoint with a single id, and returning the Disposable from the inherited
 * subscribe. The two reads return NannyApplyInfoBean and WorkInfoBean, while the third expects an
 * EmptyBean.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.NannyApplyInfoBean;
import com.obmetia.homemaking.bean.WorkInfoBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class WorkInfoRequest extends BaseModel {
    /**
     * apply_id goes unchanged to getMyApplyInfo.
     */
    public Disposable requestNannyApplyInfo(ResultObserver<NannyApplyInfoBean> observer, String apply_id) {
        Observable<BaseBean<NannyApplyInfoBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getMyApplyInfo(apply_id);
        return subscribe(commonPage, observer);
    }

    /**
     * Calls applyWord with word_id; the result is read as EmptyBean.
     */
    public Disposable requestWorkDelete(ResultObserver<EmptyBean> observer, String word_id) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .applyWord(word_id);
        return subscribe(commonPage, observer);
    }

    /**
     * word_id is the same kind of key requestWorkDelete sends, here used to fetch a WorkInfoBean
     * through getWorkInfo.
     */
    public Disposable requestWorkInfo(ResultObserver<WorkInfoBean> observer, String word_id) {
        Observable<BaseBean<WorkInfoBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getWorkInfo(word_id);
        return subscribe(commonPage, observer);
    }
}
