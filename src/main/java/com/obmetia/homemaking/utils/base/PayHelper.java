/*
 * Starts app payments through the Alipay and WeChat SDKs and reports the Alipay outcome to one
 * listener. AliPay runs the blocking Alipay call on a new thread and posts the result map to
 * mHandler. The handler turns the status into onPaySuccess or onPayFail on the thread whose Looper
 * it was bound to. WexPay parses order JSON into a WeChat PayReq and hands it to the WeChat app;
 * its outcome is not routed through this class. State lives in one lazily made instance, so a
 * listener set through setIPayListener stays until it is replaced.
 */
package com.obmetia.homemaking.utils.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.obmetia.baseliabrary.bean.WXBean;
import com.obmetia.baseliabrary.utils.PayResult;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.Gson;

import java.util.Map;

public class PayHelper {
    /**
     * Created on the first getInstance call and reused afterwards; the handler and the WeChat API
     * object live with it.
     */
    public static PayHelper mPayHelper;
    public IPayListener mIPayListener;

    public static PayHelper getInstance() {
        if (mPayHelper == null) {
            mPayHelper = new PayHelper();
        }
        return mPayHelper;
    }

    public void AliPay(final Activity activity, final String orderInfo) {
        final PayTask alipay = new PayTask(activity);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the payment, which is why it runs
                // off the main thread; the map then reaches mHandler as message 0.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Made and registered with the WX_APPID string on the first WexPay call, then reused by later
     * calls.
     */
    public IWXAPI msgApi = null;

    public void WexPay(String json) {
        WXBean wxBean = null;
        Gson gson = new Gson();
        try {
            // On bad JSON the exception is printed and wxBean stays null, so no request is sent
            // below.
            wxBean = gson.fromJson(json, WXBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
            msgApi.registerApp(MyApplication.getContext().getString(R.string.WX_APPID));// 将该app注册到微信

        }
        PayReq request = new PayReq();

        // 判断手机上是否安装了微信
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(MyApplication.getContext(), "手机中没有安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (wxBean != null) {
            request.appId = wxBean.getAppid();
            request.partnerId = wxBean.getPartnerid();
            request.prepayId = wxBean.getPrepayid();
            request.nonceStr = wxBean.getNoncestr();
            // PayReq holds the timestamp as text, so the numeric value is turned into a string
            // here.
            request.timeStamp = wxBean.getTimestamp() + "";
            request.packageValue = wxBean.getPackageX();
            request.sign = wxBean.getSign();
            msgApi.sendReq(request);
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this instance, so
     * listener calls arrive on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, String> resultInfo;
            switch (msg.what) {
                // 支付报后的回调
                case 0:
                    resultInfo = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultInfo);
                    payResult.getResult();
                    // Only status "9000" counts as success and any other status reports a failure;
                    // with no listener set, the result is dropped.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        if (mIPayListener != null) {
                            mIPayListener.onPaySuccess();
                        }
                    } else {
                        if (mIPayListener != null) {
                            mIPayListener.onPayFail();
                        }
                    }

                default:
                    break;
            }
        }
    };

    /**
     * Replaces any earlier listener; since the instance is shared, the last caller to set one
     * receives every later Alipay result.
     */
    public void setIPayListener(IPayListener IPayListener) {
        this.mIPayListener = IPayListener;
    }

    public interface IPayListener {
        void onPaySuccess();

        void onPayFail();
    }
}
