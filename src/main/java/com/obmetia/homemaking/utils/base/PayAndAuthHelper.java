/*
 * Starts Alipay payment or authorization and WeChat payment, and reports Alipay outcomes to the
 * registered listeners. For Alipay, the SDK's blocking call runs on a new thread, and its result
 * map is posted to mHandler, which checks msg.what and calls IPayListener or IAuthListener on the
 * handler's thread. Listeners are read when the message is handled, so they must be set before the
 * result arrives. WexPay only sends a PayReq through a lazily registered IWXAPI, and its result is
 * not delivered through this class.
 */
package com.obmetia.homemaking.utils.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.obmetia.baseliabrary.bean.WXBean;
import com.obmetia.baseliabrary.utils.AuthResult;
import com.obmetia.baseliabrary.utils.PayResult;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 功能：支付助手
 */
public class PayAndAuthHelper {


    public static PayAndAuthHelper mPayHelper;

    /**
     * Lazily creates one shared instance. mHandler is built with the no-argument Handler
     * constructor, so it binds to the looper of the thread that first calls this, usually the main
     * thread.
     */
    public static PayAndAuthHelper getInstance() {

        if (mPayHelper == null) {
            mPayHelper = new PayAndAuthHelper();
        }
        return mPayHelper;
    }


    /**
     * 支付状态回调接口
     */
    public interface IPayListener {
        /**
         * 支付成功
         */
        void onPaySuccess();

        /**
         * 支付失败
         */
        void onPayFail();

    }


    /**
     * 授权状态回调回调接口
     */
    public interface IAuthListener {
        /**
         * 授权成功
         */
        void onAuthSuccess(String str);

        /**
         * 授权失败
         */
        void onAuthFail();
    }


    /**
     * One shared slot: setting a new listener replaces the old one for any payment still in
     * progress.
     */
    public IPayListener mIPayListener;

    public IPayListener getIPayListener() {
        return mIPayListener;
    }

    public void setIPayListener(IPayListener mIPayListener) {
        this.mIPayListener = mIPayListener;
    }

    public IAuthListener mIAuthListener;

    public void setIAuthListener(IAuthListener mIAuthListener) {
        this.mIAuthListener = mIAuthListener;
    }

    public IWXAPI msgApi = null;

    //支付宝
    public void AliPay(Activity activity, final String orderInfo) {
        final PayTask alipay = new PayTask(activity);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes in the Alipay UI, so it runs off the
                // calling thread. The true argument lets the SDK show its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = PAY_MSG;
                msg.obj = result;
                // The result map goes back through mHandler so that listener callbacks run on the
                // handler's thread, not on this worker thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    //微信
    public void WexPay(String message, WXBean wxbean) {
        WXBean wxBean = wxbean;
        // A bean passed in directly wins. Otherwise the JSON message is parsed, and if that fails,
        // wxBean stays null.
        if (wxbean == null) {
            try {
                wxBean = new Gson().fromJson(message, WXBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The API object is created and registered with the app id from resources once, then
        // reused on later calls.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
            msgApi.registerApp(MyApplication.getContext().getString(R.string.WX_APPID));
        }
        PayReq request = new PayReq();
        // 判断微信客户端是否存在
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(MyApplication.getContext(), "手机中没有安装微信客户端!", Toast.LENGTH_SHORT).show();
        } else {
            // When no bean could be obtained, nothing is sent and no error is reported.
            if (wxBean != null) {
                request.appId = wxBean.getAppid();
                request.partnerId = wxBean.getPartnerid();
                request.prepayId = wxBean.getPrepayid();
                request.nonceStr = wxBean.getNoncestr();
                request.timeStamp = wxBean.getTimestamp() + "";
                request.packageValue = wxBean.getPackageX();
                request.sign = wxBean.getSign(); // 签名
                msgApi.sendReq(request);
            }
        }
    }

    private static final int PAY_MSG = 0;
    protected static final int AUTH_MSG = 1;

    /**
     * Alipay results from both worker threads arrive here. msg.what decides whether the map is
     * read as a payment or an authorization result.
     */
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //支付
                case PAY_MSG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (mIPayListener != null) {
                            mIPayListener.onPaySuccess();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (mIPayListener != null) {
                            mIPayListener.onPayFail();
                        }
                    }
                    break;
                }
                //授权
                case AUTH_MSG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if (mIAuthListener != null) {
                            mIAuthListener.onAuthSuccess(authResult.getUserId());
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (mIAuthListener != null) {
                            mIAuthListener.onAuthFail();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    // 支付宝授权
    public void AliAuth(Activity activity, final String authInfo) {
        final AuthTask authTask = new AuthTask(activity);
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 also blocks, so it runs on its own thread like AliPay, and its map is
                // posted with AUTH_MSG.
                Map<String, String> result = authTask.authV2(authInfo, true);
                // 根据需要传递过去，还是map
                Message msg = new Message();
                msg.what = AUTH_MSG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();

    }
}
