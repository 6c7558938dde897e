/*
 * Launcher screen that shows a splash layout and then hands off to MainActivity through a message
 * handler. init posts message 2, so the switch to MainActivity and the finish of this screen run
 * from the message loop rather than inside init. Message 1 only clears a shared application field.
 * When the activity is not the task root and was started by a launcher MAIN intent, it finishes at
 * once instead of opening MainActivity again. removeHandlerMessages drops queued messages so a
 * pending hand-off does not fire after teardown.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.SplashPresenter;

import app.core.util.handler.MessageHandler;
import app.mvp.view.MarkerView;

public class SplashActivity extends BaseActivity<SplashPresenter<MarkerView>, MarkerView> implements MarkerView {

    public MessageHandler handler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                switch (msg.what) {
                    case 2: {
                        startActivityWithExtras(MainActivity.class, null);
                        finishActivity();
                    }
                    break;
                    case 1: {
                        MyApplication.secretB = "";
                    }
                    break;
                }
            } catch (Exception ex) {
                MyApplication.logError(ex);
            }
            return false;
        }
    });

    @Override
    public void init() throws Exception {
        super.init();
        if (!isTaskRoot()) {
            //解决安卓从图标打开又一次进入app的问题
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a launcher MAIN intent counts here; any other intent reaching a non-root
                // splash falls through to the normal hand-off.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finishActivity();
                    return;
                }
            }
        }
        // A zero delay still queues the message, so the hand-off happens after init returns.
        handler.sendEmptyMessageDelayed(2, 0L);
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
        if (handler != null) {
            // A null token removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public SplashPresenter<MarkerView> createPresenter() {
        return new SplashPresenter<>();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onFailureWithCode(String errCode, String exception_msg) {
    }

}
