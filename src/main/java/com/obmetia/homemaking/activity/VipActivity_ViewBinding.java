/*
 * Wires VipActivity's fields and click handling to the views of its layout using ButterKnife. The
 * one-argument constructor searches the activity window's decor view, so it must run after the
 * content view is set. The two-argument form looks up each id under the given root, casts the view
 * to its field's type and stores it on the target. The back, commit and agree views also get a
 * debouncing click listener that forwards to target.onClick, and are kept in fields here so unbind
 * can detach them. unbind clears every field the constructor set and may run only once.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public VipActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.mBackImg.
   */
  public View backImgView;

  /**
   * Same role as backImgView, for the commit view.
   */
  public View commitTvView;

  /**
   * Same role as backImgView, for the agree view.
   */
  public View agreeImgView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the decor view as the search root, so every id below must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // findRequiredView throws if the id is missing, so a layout without back_img fails here rather
    // than leaving a null field; the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // finishes dispatch, then passes the clicked view to target.onClick so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_img, "field 'mAgreeImg' and method 'onClick'");
    target.mAgreeImg = Utils.castView(view, R.id.agree_img, "field 'mAgreeImg'", ImageView.class);
    agreeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgree1Tv = Utils.findRequiredViewAsType(source, R.id.agree1_tv, "field 'mAgree1Tv'", TextView.class);
    target.mAgreeLl = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'mAgreeLl'", LinearLayout.class);
    target.mCenterLl = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'mCenterLl'", LinearLayout.class);
    target.mIntraduceLl = Utils.findRequiredViewAsType(source, R.id.intraduce_ll, "field 'mIntraduceLl'", LinearLayout.class);
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
    // Cast to WebView; castView throws if the view with this id is of another type.
    target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a second call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mDescribeTv = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mCommitTv = null;
    target.mAgreeImg = null;
    target.mAgree1Tv = null;
    target.mAgreeLl = null;
    target.mCenterLl = null;
    target.mIntraduceLl = null;
    target.mInputSl = null;
    target.mMeetingDetailLl = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    agreeImgView.setOnClickListener(null);
    agreeImgView = null;
  }
}
