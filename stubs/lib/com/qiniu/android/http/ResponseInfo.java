// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk) ResponseInfo: the status of one upload request.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** Status code of a request that got no HTTP answer. */
    public static final int NetworkError = -1;

    public final int statusCode;
    /** Why the upload failed; null when it did not. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: statusCode:" + statusCode + ", error:" + error + "}";
    }
}
