// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android): the real authV2 reaches Alipay's servers, which can't be reached from here, so authorisation always fails with "6002" (network error).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错，授权未完成");
        return result;
    }
}
