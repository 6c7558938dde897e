/*
 * Acts as an Android service that serves as its own presenter view. onCreate builds a presenter
 * through the abstract createPresenter and attaches the service to it; onDestroy detaches it,
 * which cancels its pending requests, and drops queued main-thread posts. Every DataCallback
 * method is an empty default for subclasses to override, except showTip, which posts a custom
 * toast onto the main thread. onBind returns null, so the service cannot be bound.
 */
package com.obmetia.homemaking.common.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoDataBean;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.ClassifyBean;
import com.obmetia.homemaking.bean.SinglePageBean;
import com.obmetia.homemaking.bean.UpLoadFileBean;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.bean.UploadTagBean;
import com.obmetia.homemaking.bean.base.QNTokenBean;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.base.DataCallback;

import me.jessyan.autosize.utils.AutoSizeUtils;

public abstract class BaseService<T extends BasePresenter, V extends DataCallback> extends Service implements DataCallback {
    /**
     * Base context captured in onCreate and used for the toast and its layout.
     */
    public Context context;
    /**
     * Bound to the main looper so showTip works from any thread.
     */
    public Handler mainHandler;
    public T presenter;
    public Toast toast;

    public abstract T createPresenter();

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = getBaseContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // createPresenter may return null, in which case the service runs without a presenter.
        T current = createPresenter();
        this.presenter = current;
        if (current != null) {
            // The service itself becomes the presenter's view, held only weakly.
            current.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        T current = this.presenter;
        if (current != null) {
            current.detachView();
        }
        // Removing all callbacks and messages also drops toasts posted by showTip that have not
        // yet run.
        if (this.presenter != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onEmptyResult(EmptyBean emptyBean) {
    }

    @Override
    public void showCity(String city) {
    }

    @Override
    public void onFailureWithCode(String code, String msg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public void onUserInfo(UserInfoDataBean data) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onMessage(String s) {
    }

    @Override
    public void showTip(final String msg, final int errorshow, final int offsetY) {
        // Callers such as the download callbacks may run off the main thread, so the toast is
        // built on the main looper.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseService.this.showToast(msg, errorshow, offsetY);
            }
        });
    }

    private void showToast(String hint, int errorshow, int offsetY) {
        // Hints that StringUtil.isEmpty accepts show nothing.
        if (StringUtil.isEmpty(hint)) {
            return;
        }
        // One Toast is reused across calls, and each call gives it a freshly inflated layout.
        if (this.toast == null) {
            this.toast = new Toast(this.context);
        }
        // 17 is Gravity.CENTER; offsetY is converted from AutoSize mm units to pixels and used as
        // the vertical offset.
        this.toast.setGravity(17, 0, AutoSizeUtils.mm2px(this.context, offsetY));
        View view = LayoutInflater.from(this.context).inflate(R.layout.toast_common, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_tv);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.toast_ll);
        // -2 is WRAP_CONTENT; the width is then fixed at 414 in AutoSize mm units.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.width = AutoSizeUtils.mm2px(this.context, 414.0f);
        linearLayout.setLayoutParams(layoutParams);
        textView.setText(hint);
        this.toast.setView(view);
        // 0 is Toast.LENGTH_SHORT.
        this.toast.setDuration(0);
        this.toast.show();
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onClassify(ClassifyBean data) {
    }

    @Override
    public void onSinglePage(SinglePageBean data) {
    }

    @Override
    public void onUploadFile(UpLoadFileBean fileBean, String position) {
    }

    @Override
    public void onUpToServer(UpToServerBean data, String path, String fileNe) {
    }

    @Override
    public void onUploadTag(UploadTagBean data) {
    }

    @Override
    public void onQnToken(QNTokenBean data) {
    }
}
