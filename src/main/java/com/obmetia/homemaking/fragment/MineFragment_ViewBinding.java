/*
 * Binds MineFragment's annotated fields and click handler to views. The constructor looks up each
 * view by id in source and writes it into the fragment. It gives the four clickable views
 * listeners that forward to target.onClick. unbind clears every fragment field and removes those
 * listeners, and it may run only once. The four View fields exist only so unbind can reach the
 * views that got listeners.
 */
package com.obmetia.homemaking.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the "already cleared" marker.
   */
  public MineFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  public View settingView;
  public View changeStatusView;
  public View headerView;
  public View vipBuyView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error containing the description string when the id is
    // missing or the view has another type.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    // Looked up and cast in two steps because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'mSettingIv' and method 'onClick'");
    target.mSettingIv = Utils.castView(view, R.id.setting_iv, "field 'mSettingIv'", ImageView.class);
    settingView = view;
    // The debouncing listener suppresses rapid repeat clicks; all four views call the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'mTitleRl'", RelativeLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mHeadFl = Utils.findRequiredViewAsType(source, R.id.head_fl, "field 'mHeadFl'", FrameLayout.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mTagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'mTagLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.changeStatus_tv, "field 'mChangeStatusTv' and method 'onClick'");
    target.mChangeStatusTv = Utils.castView(view, R.id.changeStatus_tv, "field 'mChangeStatusTv'", TextView.class);
    changeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll, "field 'mHeaderLl' and method 'onClick'");
    target.mHeaderLl = Utils.castView(view, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVipTitleTv = Utils.findRequiredViewAsType(source, R.id.vip_title_tv, "field 'mVipTitleTv'", TextView.class);
    target.mVipTimeTv = Utils.findRequiredViewAsType(source, R.id.vip_time_tv, "field 'mVipTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_buy_tv, "field 'mVipBuyTv' and method 'onClick'");
    target.mVipBuyTv = Utils.castView(view, R.id.vip_buy_tv, "field 'mVipBuyTv'", TextView.class);
    vipBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineItemAboutRv = Utils.findRequiredViewAsType(source, R.id.mine_item_about_rv, "field 'mMineItemAboutRv'", RecyclerView.class);
    target.mVipRl = Utils.findRequiredViewAsType(source, R.id.vip_rl, "field 'mVipRl'", RelativeLayout.class);
    target.mMineItemAboutLiveRv = Utils.findRequiredViewAsType(source, R.id.mine_item_aboutLive_rv, "field 'mMineItemAboutLiveRv'", RecyclerView.class);
    target.mOtherRl = Utils.findRequiredViewAsType(source, R.id.other_rl, "field 'mOtherRl'", RelativeLayout.class);
    target.mScrollSl = Utils.findRequiredViewAsType(source, R.id.scroll_sl, "field 'mScrollSl'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference before clearing the fragment's fields.
    this.target = null;

    target.mStatusBarView = null;
    target.mSettingIv = null;
    target.mTitleRl = null;
    target.mHeadIv = null;
    target.mHeadFl = null;
    target.mNicknameTv = null;
    target.mHintTv = null;
    target.mTagLl = null;
    target.mChangeStatusTv = null;
    target.mHeaderLl = null;
    target.mVipTitleTv = null;
    target.mVipTimeTv = null;
    target.mVipBuyTv = null;
    target.mMineItemAboutRv = null;
    target.mVipRl = null;
    target.mMineItemAboutLiveRv = null;
    target.mOtherRl = null;
    target.mScrollSl = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // their anonymous listeners.
    settingView.setOnClickListener(null);
    settingView = null;
    changeStatusView.setOnClickListener(null);
    changeStatusView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    vipBuyView.setOnClickListener(null);
    vipBuyView = null;
  }
}
