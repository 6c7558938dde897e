/*
 * A loading dialog with an animated icon, an optional title and a message line. Its overrides
 * check for a missing or finishing activity before showing or cancelling, and pass any exception
 * to MyApplication.logError instead of throwing it. The context must be an Activity because cancel
 * and show cast it; a failed cast is caught and logged. A message given before onCreate is stored
 * and applied once the views exist. The animation starts on each show and stops when the window is
 * detached.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;

/**
 * 显示加载中的对话框
 * context应为Activity
 */
public class WaitDialog extends Dialog {

    //加载图标
    public ImageView loadingIcon;
    /**
     * Taken from the loading icon's drawable by a cast, so the layout's image has to be an
     * AnimationDrawable.
     */
    public AnimationDrawable animation;

    //标题显示组件
    public TextView titleView = null;
    //显示文字组件
    public TextView messageView;
    public String message = null;
    //context用于检查当前的activity状态
    public Context context;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers an onCreate that failed before the animation was assigned.
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }


    public WaitDialog(Context context, int theme) {
        super(context, theme);
        try {
            this.context = context;
            // Tapping outside does not close it; a back press still goes through the overridden
            // cancel.
            this.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.wait_dialog);
            loadingIcon = findViewById(R.id.loading_iv);
            animation = (AnimationDrawable) loadingIcon.getDrawable();
            titleView = findViewById(R.id.title_tv);
            messageView = findViewById(R.id.message_tv);
            // A message set before the first show is displayed now.
            setMessage(message);
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    //设置消息
    public void setMessage(String msg) {
        try {
            this.message = msg;
            // Before onCreate titleView is null, so the text is only stored; afterwards, non-empty
            // text shows the title and null or empty text hides it.
            if (this.titleView == null) {
                return;
            }
            if (msg != null && !msg.isEmpty()) {
                this.titleView.setVisibility(View.VISIBLE);
                titleView.setText(msg);
            } else {
                this.titleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    @Override
    public void cancel() {
        try {
            // Cancels only while the activity is not finishing; otherwise the call does nothing.
            if (context != null && !((Activity) context).isFinishing()) {
                super.cancel();
            }
            return;
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Nothing is dismissed when context is null; a finishing activity still dismisses
            // the dialog so its window is released.
            if (context != null) {
                // A dismiss works even while the activity is finishing; a cancel does not.
                super.dismiss();
            }
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }


    @Override
    public void show() {
        try {
            // A repeated show while visible returns early, so the animation is not restarted.
            if (isShowing()) {
                Log.d("dialog", "showing>>>>>");
                return;
            }
            // parent context已关闭
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }
            super.show();
            // Stopped when the dialog left its window, so it starts again on every show.
            animation.start();
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    /**
     * Does nothing before onCreate. The text is set only when non-empty, and the visibility
     * argument is applied last, overriding the shown-or-hidden choice: "Loading" with View.GONE
     * stays hidden.
     */
    public void setMessageWithVisibility(String msg, int visibility) {
        try {
            if (messageView == null) {
                return;
            }
            if (msg != null && !msg.isEmpty()) {
                messageView.setVisibility(View.VISIBLE);
                if (!"".equals(msg)) {
                    messageView.setText(msg);
                }
            } else {
                messageView.setVisibility(View.GONE);
            }
            messageView.setVisibility(visibility);
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }
}
