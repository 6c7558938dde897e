/*
 * Runs network requests through an ApiRepository and sends each result to a view held by weak
 * reference; it also saves downloaded files to shared storage. A caller attaches a DataCallback
 * with attachView. Each request method then subscribes through the repository, stores the returned
 * Disposable with addDisposable, and passes the success data, or the failure code and message, to
 * a view callback. detachView clears the view and disposes all pending requests together, so it
 * must come after the last request whose result is wanted. downloadFile starts a background thread
 * that streams the body through openDownloadStream and reports start, progress, success or failure
 * to a LoadView.
 */
package com.obmetia.homemaking.common.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.AliPhoneBean;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.VipChargeBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;
import com.obmetia.homemaking.utils.base.FileUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import androidx.lifecycle.LifecycleObserver;

import app.api.ApiRepository;
import app.base.DataCallback;
import app.base.LoadView;
import app.base.ResultObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class BasePresenter<T extends DataCallback> implements LifecycleObserver {
    /**
     * Every request goes through this repository: each load method takes a ResultObserver and
     * returns the Disposable that addDisposable stores.
     */
    public ApiRepository apiService = new ApiRepository();
    /**
     * Weak, so a presenter kept alive by a pending request does not keep its view alive. It is
     * null before attachView and after detachView, and get() returns null once the view has been
     * collected.
     */
    public WeakReference<T> view;
    /**
     * Null until the first addDisposable and again after disposeAll; while set, it holds every
     * in-flight request so they can be cancelled together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;

    // Copies the response body to the download target, reporting progress to the listener.
    private boolean saveFile(ResponseBody body, LoadView loadView, String fileName) {
        // onDownloadStart fires before the target is opened, so a listener sees a start even when
        // opening fails, followed by a failure callback.
        if (loadView != null) {
            loadView.onDownloadStart();
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                byte[] fileReader = new byte[4096];
                // contentLength is -1 when the length is unknown; the progress step below is then
                // skipped, but the copy still runs to the end of the stream.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = openDownloadStream(fileName);
                // openDownloadStream catches its own errors and returns null, so a null here
                // becomes a FileNotFoundException that the catch below reports through
                // onDownloadFailure.
                if (outputStream == null) {
                    throw new FileNotFoundException(fileName);
                }
                while (true) {
                    // read returns the count actually filled, up to 4096, and only that many bytes
                    // are written; -1 marks the end of the body.
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    if (loadView != null && fileSize > 0) {
                        // Multiplying in long before dividing keeps precision and avoids int
                        // overflow: 50000 bytes of 200000 gives 5000000 / 200000 = 25. The
                        // fileSize > 0 test rules out dividing by zero or by the unknown length
                        // -1.
                        loadView.setProgress((int) ((fileSizeDownloaded * 100) / fileSize));
                    }
                    Log.d("setting", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                if (loadView != null) {
                    loadView.onDownloadSuccess();
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                if (loadView != null) {
                    loadView.onDownloadFailure("" + e.getMessage());
                }
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    // Android 10 and later write through MediaStore Downloads; older versions write to the download directory.
    private OutputStream openDownloadStream(String fileName) {
        OutputStream outputStream = null;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = MyApplication.getContext().getContentResolver();
                ContentValues cv = new ContentValues();
                // The keys are MediaStore column names for the relative path, display name and
                // MIME type.
                cv.put("relative_path", "Download");
                cv.put("_display_name", fileName);
                cv.put("mime_type", StringUtil.getFileTypeValue(fileName));
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv);
                // insert can return null; a null stream is then handed back to saveFile.
                outputStream = uri == null ? null : resolver.openOutputStream(uri);
            } else {
                File file = new File(FileUtil.getDownDirs(), fileName);
                // The name is joined to the download directory, and both paths are resolved
                // canonically. A name such as ../x.apk that points outside the directory is
                // rejected here.
                if (!isInsideDirectory(new File(FileUtil.getDownDirs(), "."), file)) {
                    throw new FileNotFoundException(fileName);
                }
                // Replaces an earlier download of the same name.
                if (file.exists()) {
                    file.delete();
                }
                outputStream = new FileOutputStream(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return outputStream;
    }

    /**
     * Returns true only when file's canonical path lies strictly below dir's. The separator is
     * appended before the prefix test so that, with dir /d/dl, a target /d/dl2/a is refused even
     * though its text starts with /d/dl. A target equal to dir also fails, and any IOException
     * during resolution counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * These are empty lifecycle hooks for subclasses to override; each runs for its event only
     * while this observer is registered with a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    public void attachView(T view) {
        // Must precede any request method, because their callbacks read view.get().
        this.view = new WeakReference<>(view);
    }

    public void detachView() {
        // The view is cleared first, and the disposal that follows cancels every pending request,
        // so no callback reaches the now null view.
        WeakReference<T> weakReference = this.view;
        if (weakReference != null) {
            weakReference.clear();
            this.view = null;
        }
        disposeAll();
    }

    public void addDisposable(Disposable disposable) {
        // Created lazily, and again after disposeAll, because a disposed CompositeDisposable would
        // immediately dispose anything later added to it.
        if (this.disposables == null) {
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    public void disposeAll() {
        // Dropping the composite after disposing lets a later addDisposable start a fresh one, so
        // the presenter can be reused after detachView and a new attachView.
        io.reactivex.disposables.CompositeDisposable composite = this.disposables;
        if (composite != null) {
            composite.dispose();
            this.disposables = null;
        }
    }

    public void showLocatedCity(String city) {
        // Forwards the city straight to the view, which must be attached and still reachable.
        this.view.get().showCity(city);
    }

    public void fetchUserInfo() {
        // The Disposable is kept so detachView can cancel the request; failures go to
        // onFailureWithCode with the server code and message.
        addDisposable(this.apiService.loadUserInfo(new ResultObserver<UserInfoDataBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<UserInfoDataBean> bean) {
                BasePresenter.this.view.get().onFailureWithCode(code, msg);
            }

            @Override
            public void onSuccess(UserInfoDataBean data) {
                BasePresenter.this.view.get().onUserInfo(data);
            }
        }));
    }

    /**
     * A non-static inner class, so run can call the enclosing presenter's private saveFile; it is
     * created with BasePresenter.this.new DownloadTask, as downloadFile does.
     */
    public class DownloadTask implements Runnable {
        public Response<ResponseBody> response;
        public LoadView listener;
        public String fileName;

        public DownloadTask(Response<ResponseBody> response, LoadView listener, String fileName) {
            this.response = response;
            this.listener = listener;
            this.listener = listener;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            // Blocks this thread until the whole body has been copied; the outcome reaches the
            // caller only through the listener.
            BasePresenter.this.saveFile(this.response.body(), this.listener, this.fileName);
        }
    }

    public void fetchAliPhone(int endIndex, int infoNum) {
        ApiRepository apiRepository = this.apiService;
        // The request is skipped when no view is attached; both numbers are sent as decimal
        // strings.
        if (apiRepository != null && this.view != null) {
            addDisposable(apiRepository.loadAliPhone(new ResultObserver<AliPhoneBean>() {
                @Override
                public void onFailure(String code, String msg, BaseBean<AliPhoneBean> bean) {
                    BasePresenter.this.view.get().onFailureWithCode(code, msg);
                }

                @Override
                public void onSuccess(AliPhoneBean data) {
                    BasePresenter.this.view.get().onAliPhone(data);
                }
            }, String.valueOf(endIndex), String.valueOf(infoNum)));
        }
    }

    public void fetchVipCharge(int payType, String company) {
        ApiRepository apiRepository = this.apiService;
        if (apiRepository != null && this.view != null) {
            // payType is sent as its decimal string along with company.
            addDisposable(apiRepository.loadVipCharge(new ResultObserver<VipChargeBean>() {
                @Override
                public void onFailure(String code, String msg, BaseBean<VipChargeBean> bean) {
                    BasePresenter.this.view.get().onFailureWithCode(code, msg);
                }

                @Override
                public void onSuccess(VipChargeBean data) {
                    BasePresenter.this.view.get().onVipCharge(data);
                }
            }, String.valueOf(payType), company));
        }
    }

    public void fetchClassify() {
        ApiRepository apiRepository = this.apiService;
        if (apiRepository != null && this.view != null) {
            addDisposable(apiRepository.loadClassify(new ResultObserver<ClassifyBean>() {
                @Override
                public void onFailure(String code, String msg, BaseBean<ClassifyBean> bean) {
                    BasePresenter.this.view.get().onFailureWithCode(code, msg);
                }

                @Override
                public void onSuccess(ClassifyBean data) {
                    BasePresenter.this.view.get().onClassify(data);
                }
            }));
        }
    }

    public void fetchSinglePage(String indexCode) {
        // Here the check is on the referent, so the request is skipped when the view has been
        // collected; the view must already be attached.
        if (this.view.get() != null && this.apiService != null) {
            addDisposable(this.apiService.loadSinglePage(new ResultObserver<SinglePageBean>() {
                @Override
                public void onFailure(String code, String msg, BaseBean<SinglePageBean> bean) {
                    BasePresenter.this.view.get().onFailureWithCode(code, msg);
                }

                @Override
                public void onSuccess(SinglePageBean data) {
                    BasePresenter.this.view.get().onSinglePage(data);
                }
            }, indexCode));
        }
    }

    public void fetchUpToServer(String path, String fileNe) {
        if (this.view.get() != null && this.apiService != null) {
            addDisposable(this.apiService.uploadImage(new ResultObserver<UpToServerBean>() {
                @Override
                public void onFailure(String code, String msg, BaseBean<UpToServerBean> bean) {
                    // A failed upload hides loading, shows code and message joined with no
                    // separator, then calls onLogout: code 401 and message expired show as
                    // 401expired.
                    BasePresenter.this.view.get().showLoading(false);
                    BasePresenter.this.view.get().onMessage(code + msg);
                    BasePresenter.this.view.get().onLogout();
                }

                @Override
                public void onSuccess(UpToServerBean data) {
                    // path and fileNe are passed back unchanged so the view can match the result
                    // to the file it sent.
                    BasePresenter.this.view.get().onUpToServer(data, path, fileNe);
                }
            }, path, fileNe));
        }
    }

    public void fetchUploadTag() {
        ApiRepository apiRepository = this.apiService;
        if (apiRepository != null && this.view != null) {
            addDisposable(apiRepository.loadUploadTags(new ResultObserver<UploadTagBean>() {
                @Override
                public void onFailure(String code, String msg, BaseBean<UploadTagBean> bean) {
                    BasePresenter.this.view.get().onFailureWithCode(code, msg);
                }

                @Override
                public void onSuccess(UploadTagBean data) {
                    BasePresenter.this.view.get().onUploadTag(data);
                }
            }));
        }
    }

    public void register(String accessToken) {
        if (this.view.get() != null && this.apiService != null) {
            addDisposable(this.apiService.loadStatus(new ResultObserver<EmptyBean>() {
                @Override
                public void onFailure(String code, String msg, BaseBean<EmptyBean> bean) {
                    BasePresenter.this.view.get().showLoading(false);
                    // onComplete is called only on failure. The code given to the view is a
                    // localized string resource rather than the server code; only msg comes from
                    // the server.
                    BasePresenter.this.view.get().onComplete();
                    BasePresenter.this.view.get().onFailureWithCode(MyApplication.getContext().getString(R.string.register_error), msg);
                }

                @Override
                public void onSuccess(EmptyBean data) {
                    BasePresenter.this.view.get().showLoading(false);
                    // On success, loading is hidden and the empty result is passed on.
                    BasePresenter.this.view.get().onEmptyResult(data);
                }
            }, accessToken));
        }
    }

    public void fetchQiniuToken() {
        addDisposable(this.apiService.loadQnToken(new ResultObserver<QNTokenBean>() {
            @Override
            public void onFailure(String code, String msg, BaseBean<QNTokenBean> bean) {
                BasePresenter.this.view.get().onFailureWithCode(code, msg);
            }

            @Override
            public void onSuccess(QNTokenBean data) {
                BasePresenter.this.view.get().onQnToken(data);
            }
        }));
    }

    /**
     * The attached view must implement LoadView, because it is cast to one to receive progress. A
     * save starts only when response.isSuccessful() is true; otherwise the result is only logged. Errors and
     * completion are ignored, so the view gets no callback for them.
     */
    public void downloadFile(String fileUrl, String fileName) {
        addDisposable(this.apiService.loadDownload(new io.reactivex.observers.DisposableObserver<Response<ResponseBody>>() {
            @Override
            public void onNext(Response<ResponseBody> response) {
                // isSuccessful covers HTTP statuses 200 to 299.
                if (response.isSuccessful()) {
                    Log.d("download", "server contacted and has file");
                    // The body is read on a new thread rather than in onNext. If the view has been
                    // collected, the listener is null, and saveFile then writes the file without
                    // callbacks.
                    new Thread(BasePresenter.this.new DownloadTask(response, (LoadView) BasePresenter.this.view.get(), fileName)).start();
                    return;
                }
                Log.d("download", "server contact failed");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, fileUrl));
    }
}
