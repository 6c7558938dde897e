// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk) UpCompletionHandler: told on the main thread when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
