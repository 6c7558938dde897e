/*
 * Connects WorkDetailActivity's fields and click handling to its layout through ButterKnife. The
 * constructor finds every bound id under the source view (the decor view in the one-argument
 * form), casts it to its field type and assigns it on the activity. Four views, back_img,
 * phone_ll, download_tv and apply_tv, also get debouncing click listeners that all forward to the
 * single target.onClick, which switches on the view id; the same four views are kept in fields
 * here. unbind nulls each assigned field, then detaches and drops those four listeners; a second
 * call throws.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  public WorkDetailActivity target;

  /**
   * Holds back_img only so unbind can detach its listener.
   */
  public View backImgView;

  /**
   * Holds phone_ll only so unbind can detach its listener.
   */
  public View phoneLlView;

  /**
   * Holds download_tv only so unbind can detach its listener.
   */
  public View downloadTvView;

  /**
   * Holds apply_tv only so unbind can detach its listener.
   */
  public View applyTvView;

  @UiThread
  public WorkDetailActivity_ViewBinding(WorkDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The description names both the field and onClick, so an error for a missing back_img
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Each listener ignores rapid repeat clicks before forwarding the view to target.onClick.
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
    // Bound as a plain View, so a view of any type with this id is accepted.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mServeTimeTv = Utils.findRequiredViewAsType(source, R.id.serveTime_tv, "field 'mServeTimeTv'", TextView.class);
    target.mRestTimeTv = Utils.findRequiredViewAsType(source, R.id.restTime_tv, "field 'mRestTimeTv'", TextView.class);
    target.mPhoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'mPhoneIv'", ImageView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // Bound as a LinearLayout; its taps start the phone flow in the activity.
    view = Utils.findRequiredView(source, R.id.phone_ll, "field 'mPhoneLl' and method 'onClick'");
    target.mPhoneLl = Utils.castView(view, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    phoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTotalLl = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'mTotalLl'", LinearLayout.class);
    target.mServeContentTv = Utils.findRequiredViewAsType(source, R.id.serveContent_tv, "field 'mServeContentTv'", TextView.class);
    target.mServeContentLl = Utils.findRequiredViewAsType(source, R.id.serveContent_ll, "field 'mServeContentLl'", LinearLayout.class);
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
    // Taps on this view start the contract download in the activity.
    view = Utils.findRequiredView(source, R.id.download_tv, "field 'mDownloadTv' and method 'onClick'");
    target.mDownloadTv = Utils.castView(view, R.id.download_tv, "field 'mDownloadTv'", TextView.class);
    downloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on this view start the apply flow, which may redirect to VipActivity.
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'mApplyTv' and method 'onClick'");
    target.mApplyTv = Utils.castView(view, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
    applyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no listener; the activity makes it visible once data loads.
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailActivity target = this.target;
    // Capturing target before nulling the field lets the rest of unbind clear the activity while a
    // repeat call fails fast.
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
    target.mNameTv = null;
    target.mAddressTv = null;
    target.mNumberTv = null;
    target.mAreaTv = null;
    target.mServeTimeTv = null;
    target.mRestTimeTv = null;
    target.mPhoneIv = null;
    target.mPhoneTv = null;
    target.mPhoneLl = null;
    target.mTotalLl = null;
    target.mServeContentTv = null;
    target.mServeContentLl = null;
    target.mInputSl = null;
    target.mDownloadTv = null;
    target.mApplyTv = null;
    target.mBottomLl = null;

    // Uses the view references kept in this class, because the activity's own fields were nulled
    // above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    downloadTvView.setOnClickListener(null);
    downloadTvView = null;
    applyTvView.setOnClickListener(null);
    applyTvView = null;
  }
}
