/*
 * Connects SettingActivity to its layout. The constructor looks up each id under a root view,
 * checks its type and stores it in the matching activity field. Seven of those views get a
 * debounced listener that forwards to SettingActivity.onClick, and they are also kept here so
 * unbind can detach their listeners after nulling every activity field. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public SettingActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  public View backImgView;

  public View serveLlView;

  public View personLlView;

  public View changePsLlView;

  public View clearCacheLlView;

  public View updateLlView;

  public View exitTvView;

  /**
   * Uses the window's decor view as the search root, so it works only after the activity has set
   * its content view.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has a
    // different class, and puts the quoted field description in the message.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Clickable views take two steps: a lookup whose description names both the field and onClick
    // for error messages, then a typed cast into the field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run on
    // the main thread, which filters taps before the NoDoubleClickUtils check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, which tells the buttons apart by v.getId().
        target.onClick(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // view1 is stored as a plain View, so no cast or type check is made.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    view = Utils.findRequiredView(source, R.id.person_ll, "field 'mPersonLl' and method 'onClick'");
    target.mPersonLl = Utils.castView(view, R.id.person_ll, "field 'mPersonLl'", LinearLayout.class);
    personLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePs_ll, "field 'mChangePsLl' and method 'onClick'");
    target.mChangePsLl = Utils.castView(view, R.id.changePs_ll, "field 'mChangePsLl'", LinearLayout.class);
    changePsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clearCache_ll, "field 'mClearCacheLl' and method 'onClick'");
    target.mClearCacheLl = Utils.castView(view, R.id.clearCache_ll, "field 'mClearCacheLl'", LinearLayout.class);
    clearCacheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serve_ll, "field 'mServeLl' and method 'onClick'");
    target.mServeLl = Utils.castView(view, R.id.serve_ll, "field 'mServeLl'", LinearLayout.class);
    serveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_ll, "field 'mUpdateLl' and method 'onClick'");
    target.mUpdateLl = Utils.castView(view, R.id.update_ll, "field 'mUpdateLl'", LinearLayout.class);
    updateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'mExitTv' and method 'onClick'");
    target.mExitTv = Utils.castView(view, R.id.exit_tv, "field 'mExitTv'", TextView.class);
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a repeated unbind fails on
    // the null check instead of running twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mPersonLl = null;
    target.mChangePsLl = null;
    target.mCacheTv = null;
    target.mClearCacheLl = null;
    target.mServeLl = null;
    target.mVersionTv = null;
    target.mUpdateLl = null;
    target.mExitTv = null;
    target.title_ll = null;

    // Each anonymous listener captures target, so until detached the views would keep the activity
    // reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    personLlView.setOnClickListener(null);
    personLlView = null;
    changePsLlView.setOnClickListener(null);
    changePsLlView = null;
    clearCacheLlView.setOnClickListener(null);
    clearCacheLlView = null;
    serveLlView.setOnClickListener(null);
    serveLlView = null;
    updateLlView.setOnClickListener(null);
    updateLlView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
  }
}
