/*
 * Binds the person-setting screen's views into the activity's fields and sends taps on five of
 * them to the activity's single onClick handler. The constructor finds each view by id in a source
 * view, casts it to the field's type and assigns it. For the five clickable views it also keeps
 * the view in a field of its own and attaches a debouncing listener. unbind undoes this: it clears
 * the activity's fields, detaches those listeners and drops its own references, and may run only
 * once per binding.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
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
import com.minminaya.widget.GeneralRoundFrameLayout;

/**
 * Holds the bound activity and the clickable views, so unbind can later undo exactly what the
 * constructor set up.
 */
public class PersonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  public PersonSettingActivity target;

  /**
   * Each of these five is kept only so unbind can remove its click listener, since the activity's
   * matching field is cleared separately.
   */
  public View backImgView;
  public View headLlView;
  public View nicknameLlView;
  public View phoneLlView;
  public View commitTvView;

  @UiThread
  public PersonSettingActivity_ViewBinding(PersonSettingActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or the view has another type; the
   * quoted text names the field in that error message.
   */
  @UiThread
  public PersonSettingActivity_ViewBinding( final PersonSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Clickable views are found first and cast second because the uncast View is also needed for
    // the listener and its own field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a repeat tap that comes before clicks are enabled again, then
    // forwards the tapped view, so one handler on the activity serves all five views.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // Bound as a plain View, so no cast is made.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mVipIconGf = Utils.findRequiredViewAsType(source, R.id.vip_icon_gf, "field 'mVipIconGf'", GeneralRoundFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.head_ll, "field 'mHeadLl' and method 'onClick'");
    target.mHeadLl = Utils.castView(view, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    headLlView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nickname_ll, "field 'mNicknameLl' and method 'onClick'");
    target.mNicknameLl = Utils.castView(view, R.id.nickname_ll, "field 'mNicknameLl'", LinearLayout.class);
    nicknameLlView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_ll, "field 'mPhoneLl' and method 'onClick'");
    target.mPhoneLl = Utils.castView(view, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    phoneLlView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameTitleTv = Utils.findRequiredViewAsType(source, R.id.nameTitle_tv, "field 'mNameTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSettingActivity target = this.target;
    // Clearing target before anything else makes a second call throw instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 19 fields set in the constructor, so the activity holds no views after unbinding.
    target.mToolbarRl = null;
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mIconIv = null;
    target.mVipIconGf = null;
    target.mHeadLl = null;
    target.mNameEt = null;
    target.mNicknameLl = null;
    target.mPhoneTv = null;
    target.mPhoneLl = null;
    target.mCommitTv = null;
    target.mNameTitleTv = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity and would otherwise keep it reachable from the views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    headLlView.setOnClickListener(null);
    headLlView = null;
    nicknameLlView.setOnClickListener(null);
    nicknameLlView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
