/*
 * Uploads local files to Qiniu storage and hands the parsed server reply to one listener.
 * Constructing the helper builds the shared UploadManager with resumable v2 uploads split over
 * four concurrent tasks. upFile passes the file, key and upload token to that manager, and the
 * completion callback judges success by ResponseInfo.isOK. Callers take the shared instance from
 * getInstance and set a listener before uploading, since a callback that finds no listener only
 * logs and returns.
 */
package com.obmetia.homemaking.utils.base;

import android.util.Log;

import com.obmetia.baseliabrary.bean.UpFileBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import com.google.gson.Gson;
import app.util.common.Logger;

import org.json.JSONObject;

/**
 * 七牛上传文件
 */
public class QNUpFileHelper {
    public static QNUpFileHelper mHelper;
    /**
     * Static and replaced each time a QNUpFileHelper is constructed, so a second construction
     * swaps the manager used by every instance.
     */
    public static UploadManager mUploadManager;
    public IUpFileListener mIUpFileListener;

    public static QNUpFileHelper getInstance() {
        if (mHelper == null) {
            mHelper = new QNUpFileHelper();
        }
        return mHelper;
    }

    public QNUpFileHelper() {
        initQNiu();
    }

    private void initQNiu() {
        Configuration config = new Configuration.Builder()
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(4).build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        mUploadManager = new UploadManager(config);
    }


    public void setIUpFileListener(IUpFileListener IUpFileListener) {
        this.mIUpFileListener = IUpFileListener;
    }

    /**
     * @param key 七牛上的文件名（最终）
     */
    public void upFile(String token, String filePath, String key) {

        // A null path returns with no listener call, so a caller waiting for success or failure
        // gets neither.
        if (filePath == null) {
            return;
        }
        // The last argument passes no upload options.
        mUploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        Logger.error("qnupfile", "qnupfile\ncomplete：%s",   info.toString());
                        if (mIUpFileListener == null) return;
                        if (info.isOK()) {
                            Gson gson = new Gson();
                            // On success Gson maps the reply JSON field by field into UpFileBean.
                            UpFileBean upFileBean = gson.fromJson(res.toString(), UpFileBean.class);
                            mIUpFileListener.onUpFileSuccess(upFileBean);
                        } else {
                            Log.e("qnupfile", "upFile:fail :" + info);
                            mIUpFileListener.onUpFileFail();
                        }
                    }
                }, null);
    }

    public interface IUpFileListener {
        void onUpFileSuccess(UpFileBean upFileBean);

        void onUpFileFail();
    }
}
