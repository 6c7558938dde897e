/*
 * Sends the nanny's profile requests. Each method builds ApiService through
 * MyApplication.messageHelper, gets the call's Observable, and returns the Disposable from
 * BaseModel's subscribe, which reports results to the given ResultObserver.
 */
package app.core.main.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.PerfectCommitBean;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

/**
 * The nanny's own profile: adding a certificate, and saving the profile.
 */
public class PersonInfoRequest extends BaseModel {

    /**
     * Calls uploadCertificate with title, a certificate the nanny adds to the list; the result is
     * read as EmptyBean.
     */
    public Disposable requestPersonInfo(ResultObserver<EmptyBean> observer, String title) {
        // The service is created anew on every call. Nothing is cached between requests.
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class).uploadCertificate(title);
        // The caller keeps the returned Disposable. The observer gets the result typed as
        // EmptyBean, so no data fields are read.
        return subscribe(commonPage, observer);
    }

    /**
     * The twenty-nine values go to editNannyInfo in this order; the result is read as
     * PerfectCommitBean.
     */
    public Disposable requestPerfectInfo(ResultObserver<PerfectCommitBean> observer, String name, String avatar,
                                         String sex, String age, String nativePlace, String mobile, String education,
                                         String height, String bloodType, String nation, String zodiac,
                                         String constellation, String marriage, String healthCertificate,
                                         String healthCertificateEndAt, String categoryId, String workProvince,
                                         String workCity, String currentProvince, String currentCity, String skill,
                                         String experience, String course, String showImages, String video,
                                         String certificateIds, String payType, String weight, String type) {
        // editNannyInfo takes its arguments by position, so the order must match exactly. For
        // example, weight is the 28th value, after payType, not next to height. If two arguments
        // are swapped, the wrong field is sent with no compile error, because all of them are
        // String.
        Observable<BaseBean<PerfectCommitBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .editNannyInfo(name, avatar, sex, age, nativePlace, mobile, education, height, bloodType, nation,
                        zodiac, constellation, marriage, healthCertificate, healthCertificateEndAt, categoryId,
                        workProvince, workCity, currentProvince, currentCity, skill, experience, course,
                        showImages, video, certificateIds, payType, weight, type);
        // The observer receives PerfectCommitBean through the same subscribe path as
        // requestPersonInfo.
        return subscribe(commonPage, observer);
    }
}
