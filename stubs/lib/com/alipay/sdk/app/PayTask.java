// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the real payV2 reaches Alipay's servers, which can't be reached from here, so no order can be paid: payV2 tells the user and answers "6002" (network error). Only a test's own call of answerNextPaymentPaid makes the next payV2 answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {
    private static final String STATUS_PAID = "9000";
    private static final String STATUS_NETWORK_ERROR = "6002";
    private static final String MEMO_NETWORK_ERROR = "网络连接出错，支付未完成";

    private static final AtomicBoolean nextPaymentPaid = new AtomicBoolean();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For a test's own call only: the next payV2 answers paid. */
    public static void answerNextPaymentPaid() {
        nextPaymentPaid.set(true);
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (nextPaymentPaid.getAndSet(false)) {
            result.put("resultStatus", STATUS_PAID);
            result.put("result", orderInfo);
            result.put("memo", "");
            return result;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, MEMO_NETWORK_ERROR, Toast.LENGTH_SHORT).show();
            }
        });
        result.put("resultStatus", STATUS_NETWORK_ERROR);
        result.put("result", "");
        result.put("memo", MEMO_NETWORK_ERROR);
        return result;
    }
}
