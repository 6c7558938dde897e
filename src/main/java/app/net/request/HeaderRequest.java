/*
 * Sends an edit of the user's name and age through editUserInfo and subscribes the caller's
 * observer via the inherited subscribe, returning its Disposable.
 */
package app.net.request;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.homemaking.MyApplication;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import app.base.ResultObserver;
import app.network.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.model.BaseModel;

public class HeaderRequest extends BaseModel {

    public Map<String, RequestBody> headers;
    public MultipartBody client;

    /**
     * user_name and age go to editUserInfo as given, with age kept as a String; a successful reply
     * carries only an EmptyBean.
     */
    public Disposable requestWithHeaders(ResultObserver<EmptyBean> observer, String user_name, String age) {
        Observable<BaseBean<EmptyBean>> commonPage = MyApplication.messageHelper
                .create(ApiService.class)
                .editUserInfo(user_name, age);

        return subscribe(commonPage, observer);
    }
}
