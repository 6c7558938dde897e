/*
 * Reads the Alipay auth map: resultStatus directly, result_code and user_id by splitting the
 * result string on '&' and each pair at its first '='. A missing map, key or pair leaves its field
 * null.
 */
package com.obmetia.baseliabrary.utils;

import java.util.Map;

/**
 * 支付宝授权结果（AuthTask.authV2 返回的 map：resultStatus、result、memo），
 * result 为 "success=true&result_code=200&user_id=...&auth_code=..." 形式
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String userId;

    /**
     * @param removeBrackets 为 true 时去掉 result 中各值两边的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Pairs without '=' are skipped; a value may itself contain '=', since only the first one
        // splits. A repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String name = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // Example: with removeBrackets, user_id="123" yields 123; a lone quote is kept because
            // the length must be at least 2.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("user_id".equals(name)) {
                userId = value;
            }
        }
    }

    /**
     * "9000" 为请求处理成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * "200" 为授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }
}
