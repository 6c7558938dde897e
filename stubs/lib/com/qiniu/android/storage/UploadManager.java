// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk) UploadManager: the storage service can't be reached from here, so put() sends the file as one multipart POST (fields key, token, file) to the backend's qiniu/upload under app.network.AppConfig.BASE_URL.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.AppConfig;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    private static final String UPLOAD_PATH = "qiniu/upload";

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        executor = Executors.newFixedThreadPool(config.concurrentTaskCount);
    }

    /**
     * Uploads on a background thread; the handler gets the parsed JSON answer (null when there is
     * none) on the main thread.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, UploadOptions options) {
        executor.execute(() -> {
            File file = new File(filePath);
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("key", key)
                    .addFormDataPart("token", token)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.get("application/octet-stream"), file));
            Request request = new Request.Builder().url(AppConfig.BASE_URL + UPLOAD_PATH)
                    .post(body.build()).build();

            ResponseInfo info;
            JSONObject response = null;
            try (Response httpResponse = client.newCall(request).execute()) {
                String text = httpResponse.body() != null ? httpResponse.body().string() : "";
                String error = httpResponse.isSuccessful() ? null : httpResponse.message();
                try {
                    response = new JSONObject(text);
                } catch (JSONException e) {
                    if (error == null) {
                        error = "invalid response: " + e.getMessage();
                    }
                }
                info = new ResponseInfo(httpResponse.code(), error);
            } catch (IOException e) {
                info = new ResponseInfo(ResponseInfo.NetworkError, e.toString());
            }

            final ResponseInfo result = info;
            final JSONObject answer = response;
            mainHandler.post(() -> completionHandler.complete(key, result, answer));
        });
    }
}
