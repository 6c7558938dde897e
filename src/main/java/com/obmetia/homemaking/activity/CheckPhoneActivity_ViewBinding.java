/*
 * ButterKnife view binder for CheckPhoneActivity. The constructor looks up each @BindView id under
 * the given root, casts it to the field's type and writes it into the activity. Four of those
 * views also get a debouncing click listener that forwards to the activity's onClick. It keeps
 * those four views so that unbind can detach their listeners and then null every field it set.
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

public class CheckPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; set to null once unbind runs.
     */
    public CheckPhoneActivity target;

    /**
     * The clickable views are held separately because unbind must remove their listeners after the
     * activity's fields are already cleared.
     */
    public View viewBackImg;
    public View viewSendCode;
    public View viewNextBtn;
    public View viewAgreeImg;

    @UiThread
    public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup fail with a message naming the
        // field in the description string.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // The anonymous listener captures the final target, so the activity stays reachable from
        // this view until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view, which lets the activity's single onClick switch on its
                // id.
                target.onClick(clicked);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendCode_tv, "field 'mSendCodeTv' and method 'onClick'");
        target.mSendCodeTv = Utils.castView(view, R.id.sendCode_tv, "field 'mSendCodeTv'", TextView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        viewNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
        // This field is typed as View, so it needs no cast.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mPasswordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'mPasswordLl'", RelativeLayout.class);
        target.mAgree1Tv = Utils.findRequiredViewAsType(source, R.id.agree1_tv, "field 'mAgree1Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agree_img, "field 'mAgreeImg' and method 'onClick'");
        target.mAgreeImg = Utils.castView(view, R.id.agree_img, "field 'mAgreeImg'", ImageView.class);
        viewAgreeImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mAgreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'mAgreeLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckPhoneActivity target = this.target;
        // A second unbind call throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so an exception later in the method still
        // leaves unbind marked as done.
        this.target = null;

        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNameEt = null;
        target.mPasswordEt = null;
        target.mSendCodeTv = null;
        target.mNextBtn = null;
        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mTitleTv = null;
        target.mPasswordLl = null;
        target.mAgree1Tv = null;
        target.mAgreeImg = null;
        target.mAgreeLl = null;

        // Removing each listener drops the captured reference to the activity, so the views no
        // longer keep it alive.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
        viewAgreeImg.setOnClickListener(null);
        viewAgreeImg = null;
    }
}
