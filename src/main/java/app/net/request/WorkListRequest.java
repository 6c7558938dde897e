/*
 * Fetches one page of the work list, sorted by the caller's sort_id and sort_type, and subscribes
 * the caller's observer through the inherited subscribe.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.WorkListBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class WorkListRequest extends BaseModel {

    /**
     * Constructor sets no state; each call supplies every value it needs.
     */
    public WorkListRequest() {
    }

    /**
     * Example: page "1", sort_id "5" and sort_type "asc" reach getWorkList as ("1", "5", "asc",
     * "10").
     */
    public Disposable requestWorkList(ResultObserver<WorkListBean> observer, String page,
                                      String sort_id, String sort_type) {
        Observable<BaseBean<WorkListBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .getWorkList(page, sort_id, sort_type, "10");

        return subscribe(commonPage, observer);
    }
}
