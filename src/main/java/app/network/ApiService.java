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

import h.a.v;

import java.util.Map;

import l.d0;
import l.f0;

import p.l_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    // ==================== 登录 / 注册 / 密码 ====================

    @FormUrlEncoded
    @POST("login/login")
    v<BaseBean<SetPsBean>> login(
            @Field("mobile") String mobile,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("Login/codeLogin")
    v<BaseBean<SetPsBean>> loginByCode(
            @Field("mobile") String mobile,
            @Field("code") String code);

    @FormUrlEncoded
    @POST("Login/register")
    v<BaseBean<SetPsBean>> register(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password,
            @Field("repassword") String repassword);

    @FormUrlEncoded
    @POST("auth/forgot")
    v<BaseBean<ForgetBean>> forgotPassword(
            @Field("mobile") String mobile,
            @Field("code") String code);

    @FormUrlEncoded
    @POST("Login/editPassword")
    v<BaseBean<SetPsBean>> editPassword(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("password") String password,
            @Field("repassword") String repassword);

    /**
     * password1, password2 and password3 carry the old, new and confirmation values, in that
     * order.
     */
    @FormUrlEncoded
    @POST("index/editPassword")
    v<BaseBean<EmptyBean>> changePassword(
            @Field("password1") String oldPassword,
            @Field("password2") String newPassword,
            @Field("password3") String confirmPassword);

    @FormUrlEncoded
    @POST("Login/checkCode")
    v<BaseBean<EmptyBean>> checkCode(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("type") String type);

    // ==================== 发送验证码 ====================

    @FormUrlEncoded
    @POST("base/sendSms")
    v<BaseBean<EmptyBean>> sendSms(@Field("mobile") String mobile);

    // ==================== 首页 / 基础 ====================

    @POST("index/indexData")
    v<BaseBean<HomeBean>> getHomeData();

    @POST("user/userInfo")
    v<BaseBean<UserInfoDataBean>> getUserInfo();

    @POST("common/page")
    v<BaseBean<EmptyBean>> getCommonPage();

    @POST("base/nannyCategory")
    v<BaseBean<ClassifyBean>> getNannyCategories();

    @POST("base/vipRechargeData")
    v<BaseBean<VipInfoBean>> getVipRechargeData();

    @FormUrlEncoded
    @POST("base/pageContent")
    v<BaseBean<SinglePageBean>> getPageContent(@Field("type") String type);

    // ==================== 文件上传 ====================

    @Multipart
    @POST("base/uploadImg")
    v<BaseBean<UpToServerBean>> uploadImage(@PartMap Map<String, d0> params);

    @POST("base/qiniuToken")
    v<BaseBean<QNTokenBean>> getQiniuToken();

    // ==================== 个人用户 (User) ====================

    @FormUrlEncoded
    @POST("user/editUserInfo")
    v<BaseBean<EmptyBean>> editUserInfo(
            @Field("name") String name,
            @Field("avatar") String avatarPath);

    @FormUrlEncoded
    @POST("user/vipRecharge")
    v<BaseBean<VipChargeBean>> rechargeVip(
            @Field("vip_id") String vipId,
            @Field("pay_type") String payType);

    @FormUrlEncoded
    @POST("user/orderSeekNanny")
    v<BaseBean<EmptyBean>> orderNanny(@Field("id") String nannyId);

    @POST("user/give_vip")
    v<BaseBean<EmptyBean>> giveVip();

    @FormUrlEncoded
    @POST("user/getAliPhone")
    v<BaseBean<AliPhoneBean>> getAliPhone(
            @Field("type") String type,
            @Field("id") String id);

    /**
     * page and pageSize travel as form strings, so callers convert the numbers themselves.
     */
    @FormUrlEncoded
    @POST("user/myOrderSeekNanny")
    v<BaseBean<OrderApplyCustomerBean>> getCustomerOrders(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("nanny/myOrderSeekNannyInfo")
    v<BaseBean<NannyPublishDetailBean>> getMyOrderSeekNannyInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("nanny/myOrderSeekNanny")
    v<BaseBean<NannyPublishBean>> getMyOrderSeekNannies(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("user/myWorkList")
    v<BaseBean<CustomerPublishBean>> getMyWorkList(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("user/myWorkInfo")
    v<BaseBean<OrderDetailBean>> getMyWorkInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("user/commentNanny")
    v<BaseBean<EmptyBean>> commentNanny(
            @Field("id") String id,
            @Field("type") String type,
            @Field("content") String content);

    @FormUrlEncoded
    @POST("user/delComment")
    v<BaseBean<EmptyBean>> deleteComment(
            @Field("id") String commentId,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("user/commentInfo")
    v<BaseBean<CommentInfoBean>> getCommentInfo(
            @Field("id") String id,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("user/editWord")
    v<BaseBean<EmptyBean>> editWord(
            @Field("id") String workId,
            @Field("status") String status);

    @FormUrlEncoded
    @POST("user/wordApplyEdit")
    v<BaseBean<EmptyBean>> editWordApply(
            @Field("id") String applyId,
            @Field("status") String status);

    /**
     * Thirteen adjacent String parameters mean swapped arguments still compile. Check the order at
     * every call site.
     */
    @FormUrlEncoded
    @POST("user/wordAdd")
    v<BaseBean<PublishSuccessBean>> addWord(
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

    @POST("user/checkNannyApply")
    v<BaseBean<JobSearchCheckBean>> checkNannyApply();

    @FormUrlEncoded
    @POST("nanny/wordApply")
    v<BaseBean<EmptyBean>> applyWord(@Field("id") String applyId);

    /**
     * The argument order differs from editNannyInfo, which puts avatar after name, so call sites
     * can't be copied between the two.
     */
    @FormUrlEncoded
    @POST("user/nannyApply")
    v<BaseBean<EmptyBean>> applyNanny(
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
    v<BaseBean<UploadTagBean>> uploadTag();

    /**
     * Every one of these fields is sent on each call unless its argument is null.
     */
    @FormUrlEncoded
    @POST("nanny/editUserInfo")
    v<BaseBean<PerfectCommitBean>> editNannyInfo(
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

    @FormUrlEncoded
    @POST("nanny/editUserStatus")
    v<BaseBean<EmptyBean>> setUserStatus(@Field("status") String status);

    @FormUrlEncoded
    @POST("nanny/appeal")
    v<BaseBean<EmptyBean>> appealNanny(@Field("id") String nannyId);

    @FormUrlEncoded
    @POST("nanny/myApply")
    v<BaseBean<NannyApplyBean>> getMyApplies(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("Nanny/myApplyInfo")
    v<BaseBean<NannyApplyInfoBean>> getMyApplyInfo(@Field("id") String applyId);

    @FormUrlEncoded
    @POST("nanny/certificate")
    v<BaseBean<EmptyBean>> uploadCertificate(@Field("title") String title);

    @FormUrlEncoded
    @POST("nanny/commentList")
    v<BaseBean<CommentListBean>> getNannyCommentList(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("nanny/orderSeekNannyEdit")
    v<BaseBean<EmptyBean>> editOrderSeekNanny(
            @Field("id") String orderId,
            @Field("type") String type);

    // ==================== 首页 (Index) ====================

    @FormUrlEncoded
    @POST("index/nannyList")
    v<BaseBean<NannyListBean>> getNannyList(
            @Field("usercity") String city,
            @Field("title") String keyword,
            @Field("cid") String categoryId,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("index/newsInfo")
    v<BaseBean<NewsDetailBean>> getNewsInfo(@Field("id") String newsId);

    @FormUrlEncoded
    @POST("Nanny/payPhone")
    v<BaseBean<VipChargeBean>> payPhone(
            @Field("work_id") String workId,
            @Field("pay_type") String payType);

    @FormUrlEncoded
    @POST("index/nannyInfo")
    v<BaseBean<NannyDetailBean>> getNannyInfo(@Field("id") String nannyId);

    /**
     * The nanny id comes first here, before the paging fields.
     */
    @FormUrlEncoded
    @POST("index/commentList")
    v<BaseBean<CommentListBean>> getCommentList(
            @Field("id") String nannyId,
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("index/newsList")
    v<BaseBean<NewsListBean>> getNewsList(
            @Field("page") String page,
            @Field("pageSize") String pageSize);

    // ==================== 通用 / 招聘 (Nanny recruit) ====================

    @FormUrlEncoded
    @POST("Nanny/workList")
    v<BaseBean<WorkListBean>> getWorkList(
            @Field("cid") String categoryId,
            @Field("page") String page,
            @Field("title") String keyword,
            @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("Nanny/workInfo")
    v<BaseBean<WorkInfoBean>> getWorkInfo(@Field("id") String workId);

    // ==================== 文件下载 ====================

    @Streaming
    @GET
    v<l_2<f0>> downloadFile(@Url String fileUrl);
}
