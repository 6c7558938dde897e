package app.core.mvp.model;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.JobSearchCheckBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

/**
 * The application to work as a nanny: its state, and sending it.
 */
public class JobSearchRequest extends BaseModel {

    /**
     * Calls checkNannyApply; the state of the user's application is read as JobSearchCheckBean.
     */
    public Disposable requestJobSearchCheck(ResultObserver<JobSearchCheckBean> observer) {
        Observable<BaseBean<JobSearchCheckBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class).checkNannyApply();
        return subscribe(commonPage, observer);
    }

    /**
     * The fifteen values go to applyNanny in this order; the result is read as EmptyBean.
     */
    public Disposable requestJobSearchSubmit(ResultObserver<EmptyBean> observer, String name, String sex,
                                             String age, String nativePlace, String mobile, String education,
                                             String healthCertificate, String categoryId, String workProvince,
                                             String workCity, String currentProvince, String currentCity,
                                             String course, String idCard1, String idCard2) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .applyNanny(name, sex, age, nativePlace, mobile, education, healthCertificate, categoryId,
                        workProvince, workCity, currentProvince, currentCity, course, idCard1, idCard2);
        return subscribe(commonPage, observer);
    }
}
