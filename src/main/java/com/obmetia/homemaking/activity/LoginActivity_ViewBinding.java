/*
 * Binds the login screen's views into the fields of a LoginActivity and wires nine of those views
 * so that every click reaches the activity's single onClick handler, and unbind later reverses
 * both steps. The constructor looks up each view by its resource id under a given root view, casts
 * it to the field's type, assigns it, and keeps its own reference to each clickable view. unbind
 * clears the activity's fields and detaches those listeners, and it can succeed only once per
 * binding.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is also the marker that the
     * bindings are already cleared.
     */
    public LoginActivity target;

    /**
     * This and the next eight fields are this binding's own references to the nine clickable
     * views, kept so unbind can remove their listeners after the activity's fields have been
     * nulled.
     */
    public View viewBackImg;
    public View viewClickTv;
    public View viewSendCodeTv;
    public View viewLoginBtn;
    public View viewChangeTv;
    public View viewForgetTv;
    public View viewQqloginImg;
    public View viewWechatloginImg;
    public View viewAgreeImg;

    /**
     * Binds against the window's decor view, so it has to run after the content view is set;
     * otherwise the required lookups find nothing.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of another type stops binding with an
     * error whose text includes the quoted field description, so the layout must contain all
     * listed ids.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // For clickable views the view is found once as a plain View, then cast for the field, and
        // the same uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // The listener passes the clicked view itself to target.onClick, so one method receives
        // all nine click sources and has to tell them apart by its argument; the debouncing base
        // class drops a repeat click that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
        target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
        viewClickTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain View with no cast, so any view type with the id view1 is accepted.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'mSendCodeTv' and method 'onClick'");
        target.mSendCodeTv = Utils.castView(view, R.id.sendCode_tv, "field 'mSendCodeTv'", TextView.class);
        viewSendCodeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPasswordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'mPasswordLl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
        viewLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_tv, "field 'mChangeTv' and method 'onClick'");
        target.mChangeTv = Utils.castView(view, R.id.change_tv, "field 'mChangeTv'", TextView.class);
        viewChangeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_tv, "field 'mForgetTv' and method 'onClick'");
        target.mForgetTv = Utils.castView(view, R.id.forget_tv, "field 'mForgetTv'", TextView.class);
        viewForgetTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqlogin_img, "field 'mQqloginImg' and method 'onClick'");
        target.mQqloginImg = Utils.castView(view, R.id.qqlogin_img, "field 'mQqloginImg'", ImageView.class);
        viewQqloginImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechatlogin_img, "field 'mWechatloginImg' and method 'onClick'");
        target.mWechatloginImg = Utils.castView(view, R.id.wechatlogin_img, "field 'mWechatloginImg'", ImageView.class);
        viewWechatloginImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_img, "field 'mAgreeImg' and method 'onClick'");
        target.mAgreeImg = Utils.castView(view, R.id.agree_img, "field 'mAgreeImg'", ImageView.class);
        viewAgreeImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAgree1Tv = Utils.findRequiredViewAsType(source, R.id.agree1_tv, "field 'mAgree1Tv'", TextView.class);
        target.mAgreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'mAgreeLl'", LinearLayout.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    }

    /**
     * Throws if called a second time; otherwise it nulls the target reference first, then every
     * bound field of the activity, then the click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mTitleTv = null;
        target.mNameEt = null;
        target.mPasswordEt = null;
        target.mSendCodeTv = null;
        target.mPasswordLl = null;
        target.mLoginBtn = null;
        target.mChangeTv = null;
        target.mForgetTv = null;
        target.mQqloginImg = null;
        target.mWechatloginImg = null;
        target.mAgreeImg = null;
        target.mAgree1Tv = null;
        target.mAgreeLl = null;
        target.mBottomLl = null;

        // Setting the listener to null drops the anonymous listener, which holds the activity,
        // from the view, and the reference is then released too.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewClickTv.setOnClickListener(null);
        viewClickTv = null;
        viewSendCodeTv.setOnClickListener(null);
        viewSendCodeTv = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewChangeTv.setOnClickListener(null);
        viewChangeTv = null;
        viewForgetTv.setOnClickListener(null);
        viewForgetTv = null;
        viewQqloginImg.setOnClickListener(null);
        viewQqloginImg = null;
        viewWechatloginImg.setOnClickListener(null);
        viewWechatloginImg = null;
        viewAgreeImg.setOnClickListener(null);
        viewAgreeImg = null;
    }
}
