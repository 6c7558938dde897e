/*
 * Copies resultStatus and the raw result string from the Alipay pay map; a null map or absent key
 * leaves the field null.
 */
package com.obmetia.baseliabrary.utils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 map：resultStatus、result、memo）
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * "9000" 为支付成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Returned unparsed, unlike AuthResult.
     */
    public String getResult() {
        return result;
    }
}
