/*
 * Each method wraps one backend call. It builds the ApiService interface from
 * MyApplication.messageHelper, picks an endpoint with the given arguments, and hands that stream
 * and the caller's observer to the subscribe inherited from BaseModel. It returns the resulting
 * Disposable so the caller can cancel the call. Results reach the caller only through the
 * observer: a ResultObserver for every call except the file download, which takes a raw
 * DisposableObserver of the Response. uploadImage alone assembles its request body, and it keeps
 * mediaType on the instance between calls.
 */
package app.api;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.bean.AliPhoneBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.ResultObserver;
import app.network.ApiService;

import lib.model.BaseModel;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import retrofit2.Response;

//网络请求仓库
public class ApiRepository extends BaseModel {


    //下载文件，并让RetrofitUrlManager不替换该地址
    public Disposable loadDownload(io.reactivex.observers.DisposableObserver<Response<ResponseBody>> response, String baseUrl) {
        // The absolute address is registered with RetrofitUrlManager before the request is built
        // and subscribed, so the manager leaves this download's base URL as given.
        RetrofitUrlManager.getInstance().setUrlNotChange(baseUrl);
        return subscribe(MyApplication.messageHelper.create(ApiService.class).downloadFile(baseUrl), response);
    }

    public Disposable loadNannyList(ResultObserver<NannyListBean> response, String q, String name, String cate, String page) {
        // The page size is fixed at "10"; q, name, cate and page are passed through unchanged.
        return subscribe(MyApplication.messageHelper.create(ApiService.class).getNannyList(q, name, cate, page, "10"), response);
    }

    public Disposable loadStatus(ResultObserver<EmptyBean> response, String phone) {
        return subscribe(MyApplication.messageHelper.create(ApiService.class).sendSms(phone), response);
    }

    public MediaType mediaType;

    public Disposable uploadImage(ResultObserver<UpToServerBean> response, String url, String type) {
        HashMap<String, RequestBody> requestMap = new HashMap<>();


        try {
            if (mediaType == null) {
                // Parsed on the first upload and reused by later uploads on this repository
                // instance.
                mediaType = MediaType.parse("multipart/form-data");
            }
            // The type part is added even when no image path is given.
            requestMap.put("type", RequestBody.create(mediaType, type));
            File file;
            // A null or empty path sends a request that carries only the type part.
            if (StringUtil.isNotEmpty(url)) {
                file = new File(url);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The map key puts a quoted filename after the field name image, and the name is
                // URL-encoded as UTF-8. For example, a file named a b.jpg gives the key
                // image";filename="a+b.jpg.
                requestMap.put("image\";filename=\"" + URLEncoder.encode(file.getName(), "utf-8"), requestBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return subscribe(MyApplication.messageHelper.create(ApiService.class).uploadImage(requestMap), response);

    }


    public Disposable loadUserInfo(ResultObserver<UserInfoDataBean> response) {
        return subscribe(MyApplication.messageHelper.create(ApiService.class).getUserInfo(), response);
    }

    public Disposable loadClassify(ResultObserver<ClassifyBean> response) {
        return subscribe(MyApplication.messageHelper.create(ApiService.class).getNannyCategories(), response);
    }


    public Disposable loadQnToken(ResultObserver<QNTokenBean> response) {
        return subscribe(MyApplication.messageHelper.create(ApiService.class).getQiniuToken(), response);
    }

    public Disposable loadSinglePage(ResultObserver<SinglePageBean> response, String id) {
        return subscribe(MyApplication.messageHelper.create(ApiService.class).getPageContent(id), response);
    }

    public Disposable loadVipCharge(ResultObserver<VipChargeBean> response, String type, String orderId) {
        return subscribe(MyApplication.messageHelper.create(ApiService.class).payPhone(type, orderId), response);
    }

    public Disposable loadAliPhone(ResultObserver<AliPhoneBean> response, String type, String orderId) {
        // getAliPhone receives orderId first and type second, the reverse of this method's
        // parameter order.
        return subscribe(MyApplication.messageHelper.create(ApiService.class).getAliPhone(orderId, type), response);
    }

    //获取上传标签
    public Disposable loadUploadTags(ResultObserver<UploadTagBean> response) {
        return subscribe(MyApplication.messageHelper.create(ApiService.class).uploadTag(), response);
    }

}
