/*
 * Declares the app's backend HTTP calls as a Retrofit interface. A Retrofit instance turns each
 * method into a request whose relative path is resolved against the configured base URL, and the
 * returned RxJava Observable sends it only once subscribed. Almost every call is a POST:
 * form-encoded methods send their arguments as named form fields, and parameterless ones send no
 * fields at all. uploadImage sends each PartMap entry as one multipart part named by its key, and
 * downloadFile streams a GET from any URL. Replies are converted into a BaseBean wrapping a
 * per-endpoint payload type, so callers unwrap BaseBean before using the payload.
 */
package app.network;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.homemaking.bean.AliPhoneBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.CommentInfoBean;
import com.obmetia.homemaking.bean.CommentListBean;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.bean.ForgetBean;
import com.obmetia.homemaking.bean.HomeBean;
import com.obmetia.homemaking.bean.JobSearchCheckBean;
import com.obmetia.homemaking.bean.NannyApplyBean;
import com.obmetia.homemaking.bean.NannyApplyInfoBean;
import com.obmetia.homemaking.bean.NannyDetailBean;
import com.obmetia.homemaking.bean.NannyListBean;
import com.obmetia.homemaking.bean.NannyPublishBean;
import com.obmetia.homemaking.bean.NannyPublishDetailBean;
import com.obmetia.homemaking.bean.NewsDetailBean;
import com.obmetia.homemaking.bean.NewsListBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.bean.PerfectCommitBean;
import com.obmetia.homemaking.bean.PublishSuccessBean;
import com.obmetia.homemaking.bean.SetPsBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.VipInfoBean;
import com.obmetia.homemaking.bean.WorkInfoBean;
import com.obmetia.homemaking.bean.WorkListBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Only signatures live here; Retrofit builds the implementation at runtime, so a wrong annotation
 * surfaces when the proxy validates or first calls the method, not at compile time.
 */
public interface ApiService {

    // ==================== 登录 / 注册 / 密码 ====================

    @FormUrlEncoded
    @POST("login/login")
    Observable<BaseBean<SetPsBean>> login(
            @Field("mobile") String mobile,
            @Field("password") String password);

    /**
     * Shares its reply type with password login but sends a code in place of the password; the
     * capitalised Login/ path is sent exactly as written, case included.
     */
    @FormUrlEncoded
    @POST("Login/codeLogin")
    Observable<BaseBean<SetPsBean>> loginByCode(
            @Field("mobile") String mobile,
            @Field("code") String code);

    /**
     * password and repassword are both sent as given, and nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("Login/register")
    Observable<BaseBean<SetPsBean>> register(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password,
            @Field("repassword") String repassword);

    /**
     * Posts to auth/forgot and returns ForgetBean rather than SetPsBean, so its reply cannot be
     * handled like editPassword's.
     */
    @FormUrlEncoded
    @POST("auth/forgot")
    Observable<BaseBean<ForgetBean>> forgotPassword(
            @Field("mobile") String mobile,
            @Field("code") String code);

    /**
     * Takes the same four fields as register, but posts to Login/editPassword; unlike
     * changePassword it sends mobile and code instead of the old password.
     */
    @FormUrlEncoded
    @POST("Login/editPassword")
    Observable<BaseBean<SetPsBean>> editPassword(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password,
            @Field("repassword") String repassword);

    /**
     * The Java names differ from the wire names: password1, password2 and password3 carry old, new
     * and confirmation in that order, so argument order decides which value lands where.
     */
    @FormUrlEncoded
    @POST("index/editPassword")
    Observable<BaseBean<EmptyBean>> changePassword(
            @Field("password1") String oldPassword,
            @Field("password2") String newPassword,
            @Field("password3") String confirmPassword);

    @FormUrlEncoded
    @POST("Login/checkCode")
    Observable<BaseBean<EmptyBean>> checkCode(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("type") String type);

    // ==================== 发送验证码 ====================

    @FormUrlEncoded
    @POST("base/sendSms")
    Observable<BaseBean<EmptyBean>> sendSms(@Field("mobile") String mobile);

    // ==================== 首页 / 基础 ====================

    @POST("index/indexData")
    Observable<BaseBean<HomeBean>> getHomeData();

    @POST("user/userInfo")
    Observable<BaseBean<UserInfoDataBean>> getUserInfo();

    /**
     * The payload is EmptyBean, so only BaseBean's own fields carry information from this call.
     */
    @POST("common/page")
    Observable<BaseBean<EmptyBean>> getCommonPage();

    @POST("base/nannyCategory")
    Observable<BaseBean<ClassifyBean>> getNannyCategories();

    @POST("base/vipRechargeData")
    Observable<BaseBean<VipInfoBean>> getVipRechargeData();

    /**
     * type selects which page body comes back in SinglePageBean.
     */
    @FormUrlEncoded
    @POST("base/pageContent")
    Observable<BaseBean<SinglePageBean>> getPageContent(@Field("type") String type);

    // ==================== 文件上传 ====================

    @Multipart
    @POST("base/uploadImg")
    Observable<BaseBean<UpToServerBean>> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * Returns a QNTokenBean; unlike uploadImage, no file data travels in this request.
     */
    @POST("base/qiniuToken")
    Observable<BaseBean<QNTokenBean>> getQiniuToken();

    // ==================== 个人用户 (User) ====================

    @FormUrlEncoded
    @POST("user/editUserInfo")
    Observable<BaseBean<EmptyBean>> editUserInfo(
            @Field("name") String name,
            @Field("avatar") String avatarPath);

    /**
     * Returns VipChargeBean, the same type as payPhone, so both payment replies can share
     * handling; vip_id and pay_type are opaque strings.
     */
    @FormUrlEncoded
    @POST("user/vipRecharge")
    Observable<BaseBean<VipChargeBean>> rechargeVip(
            @Field("vip_id") String vipId,
            @Field("pay_type") String payType);

    /**
     * The Java name differs from the path user/orderSeekNanny; the single id field carries the
     * nanny id.
     */
    @FormUrlEncoded
    @POST("user/orderSeekNanny")
    Observable<BaseBean<EmptyBean>> orderNanny(@Field("id") String nannyId);

    /**
     * Parameterless POST; the underscore path is sent as written.
     */
    @POST("user/give_vip")
    Observable<BaseBean<EmptyBean>> giveVip();

    /**
     * Both values are sent as-is; what id must refer to depends on the type sent with it.
     */
    @FormUrlEncoded
    @POST("user/getAliPhone")
    Observable<BaseBean<AliPhoneBean>> getAliPhone(
            @Field("type") String type,
            @Field("id") String id);

    /**
     * Paging values are Strings, so callers convert numbers themselves; for example, page 1 with
     * pageSize 10 goes out as page=1&pageSize=10.
     */
    @FormUrlEncoded
    @POST("user/myOrderSeekNanny")
    Observable<BaseBean<OrderApplyCustomerBean>> getCustomerOrders(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Detail call under nanny/, although the list endpoint with the same name under user/ belongs
     * to getCustomerOrders.
     */
    @FormUrlEncoded
    @POST("nanny/myOrderSeekNannyInfo")
    Observable<BaseBean<NannyPublishDetailBean>> getMyOrderSeekNannyInfo(@Field("id") String id);

    /**
     * Same endpoint name as getCustomerOrders, but under nanny/ and with a different reply type.
     */
    @FormUrlEncoded
    @POST("nanny/myOrderSeekNanny")
    Observable<BaseBean<NannyPublishBean>> getMyOrderSeekNannies(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * List side of a list/detail pair; getMyWorkInfo below fetches one entry by id.
     */
    @FormUrlEncoded
    @POST("user/myWorkList")
    Observable<BaseBean<CustomerPublishBean>> getMyWorkList(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Returns OrderDetailBean, not WorkInfoBean, so it is not interchangeable with getWorkInfo.
     */
    @FormUrlEncoded
    @POST("user/myWorkInfo")
    Observable<BaseBean<OrderDetailBean>> getMyWorkInfo(@Field("id") String id);

    /**
     * id and type together select the target; Retrofit URL-encodes content as form data, so free
     * text needs no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("user/commentNanny")
    Observable<BaseBean<EmptyBean>> commentNanny(
            @Field("id") String id,
            @Field("type") String type,
            @Field("content") String content);

    /**
     * Takes the same id/type pair as commentNanny and getCommentInfo.
     */
    @FormUrlEncoded
    @POST("user/delComment")
    Observable<BaseBean<EmptyBean>> deleteComment(
            @Field("id") String commentId,
            @Field("type") String type);

    /**
     * Reads one comment by the same id/type pair used when deleting.
     */
    @FormUrlEncoded
    @POST("user/commentInfo")
    Observable<BaseBean<CommentInfoBean>> getCommentInfo(
            @Field("id") String id,
            @Field("type") String type);

    /**
     * The path is spelled editWord; status is sent as a string code.
     */
    @FormUrlEncoded
    @POST("user/editWord")
    Observable<BaseBean<EmptyBean>> editWord(
            @Field("id") String workId,
            @Field("status") String status);

    /**
     * Updates an application's status, keyed by the application id rather than the work id.
     */
    @FormUrlEncoded
    @POST("user/wordApplyEdit")
    Observable<BaseBean<EmptyBean>> editWordApply(
            @Field("id") String applyId,
            @Field("status") String status);

    /**
     * Thirteen positional String fields; id, like every field, is dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("user/wordAdd")
    Observable<BaseBean<PublishSuccessBean>> addWord(
            @Field("cid") String categoryId,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("address") String address,
            @Field("area") String area,
            @Field("people_num") String peopleCount,
            @Field("service_at") String serviceTime,
            @Field("rest") String rest,
            @Field("service_content") String content,
            @Field("id") String id,
            @Field("province") String province,
            @Field("city") String city,
            @Field("is_home") String isHome);

    /**
     * Parameterless POST whose reply is a JobSearchCheckBean.
     */
    @POST("user/checkNannyApply")
    Observable<BaseBean<JobSearchCheckBean>> checkNannyApply();

    /**
     * Posted to nanny/wordApply, not user/, even though it sits among the user calls.
     */
    @FormUrlEncoded
    @POST("nanny/wordApply")
    Observable<BaseBean<EmptyBean>> applyWord(@Field("id") String applyId);

    /**
     * Fifteen positional Strings: since they all share one type, swapping two arguments still
     * compiles but sends values under the wrong field names.
     */
    @FormUrlEncoded
    @POST("user/nannyApply")
    Observable<BaseBean<EmptyBean>> applyNanny(
            @Field("name") String name,
            @Field("sex") String sex,
            @Field("age") String age,
            @Field("native_place") String nativePlace,
            @Field("mobile") String mobile,
            @Field("education") String education,
            @Field("health_certificate") String healthCertificate,
            @Field("cid") String categoryId,
            @Field("work_province") String workProvince,
            @Field("work_city") String workCity,
            @Field("current_province") String currentProvince,
            @Field("current_city") String currentCity,
            @Field("course") String course,
            @Field("id_card1") String idCard1,
            @Field("id_card2") String idCard2);

    // ==================== 阿姨 (Nanny) ====================

    @POST("nanny/uploadTag")
    Observable<BaseBean<UploadTagBean>> uploadTag();

    /**
     * Twenty-nine String fields, with weight placed after pay_type rather than beside height, so
     * check call sites against this order when editing; null arguments are omitted.
     */
    @FormUrlEncoded
    @POST("nanny/editUserInfo")
    Observable<BaseBean<PerfectCommitBean>> editNannyInfo(
            @Field("name") String name,
            @Field("avatar") String avatar,
            @Field("sex") String sex,
            @Field("age") String age,
            @Field("native_place") String nativePlace,
            @Field("mobile") String mobile,
            @Field("education") String education,
            @Field("height") String height,
            @Field("blood_type") String bloodType,
            @Field("nation") String nation,
            @Field("zodiac") String zodiac,
            @Field("constellation") String constellation,
            @Field("marriage") String marriage,
            @Field("health_certificate") String healthCertificate,
            @Field("health_certificate_end_at") String healthCertificateEndAt,
            @Field("cid") String categoryId,
            @Field("work_province") String workProvince,
            @Field("work_city") String workCity,
            @Field("current_province") String currentProvince,
            @Field("current_city") String currentCity,
            @Field("skill") String skill,
            @Field("experience") String experience,
            @Field("course") String course,
            @Field("show_imgs") String showImages,
            @Field("video") String video,
            @Field("certificate_ids") String certificateIds,
            @Field("pay_type") String payType,
            @Field("weight") String weight,
            @Field("type") String type);

    /**
     * Sends a single status code string.
     */
    @FormUrlEncoded
    @POST("nanny/editUserStatus")
    Observable<BaseBean<EmptyBean>> setUserStatus(@Field("status") String status);

    /**
     * The only field is the nanny id.
     */
    @FormUrlEncoded
    @POST("nanny/appeal")
    Observable<BaseBean<EmptyBean>> appealNanny(@Field("id") String nannyId);

    /**
     * Paged like the other list calls, with page and pageSize as strings.
     */
    @FormUrlEncoded
    @POST("nanny/myApply")
    Observable<BaseBean<NannyApplyBean>> getMyApplies(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Capitalised Nanny/ path, sent as written.
     */
    @FormUrlEncoded
    @POST("Nanny/myApplyInfo")
    Observable<BaseBean<NannyApplyInfoBean>> getMyApplyInfo(@Field("id") String applyId);

    /**
     * Sends only a title; no file data goes with this call.
     */
    @FormUrlEncoded
    @POST("nanny/certificate")
    Observable<BaseBean<EmptyBean>> uploadCertificate(@Field("title") String title);

    /**
     * Unlike getCommentList it takes no nanny id.
     */
    @FormUrlEncoded
    @POST("nanny/commentList")
    Observable<BaseBean<CommentListBean>> getNannyCommentList(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * type is sent as an opaque string next to the order id.
     */
    @FormUrlEncoded
    @POST("nanny/orderSeekNannyEdit")
    Observable<BaseBean<EmptyBean>> editOrderSeekNanny(
            @Field("id") String orderId,
            @Field("type") String type);

    // ==================== 首页 (Index) ====================

    @FormUrlEncoded
    @POST("index/nannyList")
    Observable<BaseBean<NannyListBean>> getNannyList(
            @Field("usercity") String city,
            @Field("title") String keyword,
            @Field("cid") String categoryId,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Fetches one news entry; it pairs with getNewsList.
     */
    @FormUrlEncoded
    @POST("index/newsInfo")
    Observable<BaseBean<NewsDetailBean>> getNewsInfo(@Field("id") String newsId);

    /**
     * Same reply type as rechargeVip; the work id is sent under work_id, not id.
     */
    @FormUrlEncoded
    @POST("Nanny/payPhone")
    Observable<BaseBean<VipChargeBean>> payPhone(
            @Field("work_id") String workId,
            @Field("pay_type") String payType);

    /**
     * Detail for one nanny, keyed by the nanny id.
     */
    @FormUrlEncoded
    @POST("index/nannyInfo")
    Observable<BaseBean<NannyDetailBean>> getNannyInfo(@Field("id") String nannyId);

    /**
     * Takes a nanny id plus paging, unlike getNannyCommentList, which pages without one.
     */
    @FormUrlEncoded
    @POST("index/commentList")
    Observable<BaseBean<CommentListBean>> getCommentList(
            @Field("id") String nannyId,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Paged news list; each entry can be opened with getNewsInfo.
     */
    @FormUrlEncoded
    @POST("index/newsList")
    Observable<BaseBean<NewsListBean>> getNewsList(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    // ==================== 通用 / 招聘 (Nanny recruit) ====================

    @FormUrlEncoded
    @POST("Nanny/workList")
    Observable<BaseBean<WorkListBean>> getWorkList(
            @Field("cid") String categoryId,
            @Field("page") String page,
            @Field("title") String keyword,
            @Field("pageSize") String pageSize);

    /**
     * Detail counterpart of getWorkList, whose parameters run cid, page, title, pageSize, an order
     * unlike getNannyList's.
     */
    @FormUrlEncoded
    @POST("Nanny/workInfo")
    Observable<BaseBean<WorkInfoBean>> getWorkInfo(@Field("id") String workId);

    // ==================== 文件下载 ====================

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);
}
