/*
 * Connects the nanny order detail layout to OrderDetailForNannyActivity. The constructor finds and
 * casts the view for each field by id under a root view and connects the back image's click to the
 * activity's onClick; unbind nulls the same fields and removes that listener. Every lookup is
 * required, so ButterKnife's Utils throws if the layout lacks an id or holds a view of another
 * type. The activity reaches this class through ButterKnife.bind in onCreate, after
 * setContentView.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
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

public class OrderDetailForNannyActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this and uses the null value to refuse a second call.
   */
  public OrderDetailForNannyActivity target;

  /**
   * The back image is kept only to remove its listener in unbind.
   */
  public View view2;

  @UiThread
  public OrderDetailForNannyActivity_ViewBinding(OrderDetailForNannyActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailForNannyActivity_ViewBinding(final OrderDetailForNannyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The view is found as a plain View first and then cast, so the field and the listener both
    // use the same view.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2 = view;
    // Repeat clicks that arrive before the listener re-enables itself on the main thread are
    // dropped, so rapid taps call onClick once.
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
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    // These profile header fields are the ones showNannyPublishDetail writes to.
    target.mHotLogoIv = Utils.findRequiredViewAsType(source, R.id.hot_logo_iv, "field 'mHotLogoIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    // This container is emptied and refilled with certificate labels on each detail response.
    target.mAddGoodsParaLl = Utils.findRequiredViewAsType(source, R.id.add_goods_para_ll, "field 'mAddGoodsParaLl'", LinearLayout.class);
    target.mTotalRl = Utils.findRequiredViewAsType(source, R.id.total_rl, "field 'mTotalRl'", RelativeLayout.class);
    target.mServeContentTv = Utils.findRequiredViewAsType(source, R.id.serveContent_tv, "field 'mServeContentTv'", TextView.class);
    target.mServeContentLl = Utils.findRequiredViewAsType(source, R.id.serveContent_ll, "field 'mServeContentLl'", LinearLayout.class);
    target.mApplyRv = Utils.findRequiredViewAsType(source, R.id.apply_rv, "field 'mApplyRv'", RecyclerView.class);
    target.mApplyLl = Utils.findRequiredViewAsType(source, R.id.apply_ll, "field 'mApplyLl'", LinearLayout.class);
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailForNannyActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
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
    target.mHotLogoIv = null;
    target.mTitleTv = null;
    target.mContentTv = null;
    target.mDescribeTv = null;
    target.mAddGoodsParaLl = null;
    target.mTotalRl = null;
    target.mServeContentTv = null;
    target.mServeContentLl = null;
    target.mApplyRv = null;
    target.mApplyLl = null;
    target.mInputSl = null;

    // Removing the listener releases the activity held by the anonymous class, so the view no
    // longer keeps it alive.
    view2.setOnClickListener(null);
    view2 = null;
  }
}
