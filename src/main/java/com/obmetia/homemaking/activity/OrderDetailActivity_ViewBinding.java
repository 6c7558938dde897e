/*
 * Finds each view of the order detail layout under a root view by id, stores it in the matching
 * public field of an OrderDetailActivity, and connects the back image to the activity's onClick;
 * unbind reverses all of this. The constructor must run on the UI thread after the layout is set.
 * Every lookup is required, so ButterKnife's Utils throws if an id is missing or its view has
 * another type. The binding holds the activity in target and the back view in view2 until unbind
 * clears both.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind uses this to null the activity's fields, then sets it to null, which is how a second
   * unbind call is detected.
   */
  public OrderDetailActivity target;

  /**
   * The back image is kept only so unbind can remove the click listener, which holds a reference
   * to the activity.
   */
  public View view2;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // The description names both the field and the method, so if back_img is missing the exception
    // message reports both.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view2 = view;
    // DebouncingOnClickListener drops any click that arrives before it re-enables itself on the
    // main thread, so a rapid double tap calls onClick only once.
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
    // This view is bound as a plain View, so no type check is done for this id.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mServeTimeTv = Utils.findRequiredViewAsType(source, R.id.serveTime_tv, "field 'mServeTimeTv'", TextView.class);
    target.mRestTimeTv = Utils.findRequiredViewAsType(source, R.id.restTime_tv, "field 'mRestTimeTv'", TextView.class);
    target.mTotalLl = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'mTotalLl'", LinearLayout.class);
    target.mServeContentTv = Utils.findRequiredViewAsType(source, R.id.serveContent_tv, "field 'mServeContentTv'", TextView.class);
    target.mServeContentLl = Utils.findRequiredViewAsType(source, R.id.serveContent_ll, "field 'mServeContentLl'", LinearLayout.class);
    target.mApplyRv = Utils.findRequiredViewAsType(source, R.id.apply_rv, "field 'mApplyRv'", RecyclerView.class);
    target.mApplyLl = Utils.findRequiredViewAsType(source, R.id.apply_ll, "field 'mApplyLl'", LinearLayout.class);
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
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
    target.mTotalLl = null;
    target.mServeContentTv = null;
    target.mServeContentLl = null;
    target.mApplyRv = null;
    target.mApplyLl = null;
    target.mInputSl = null;

    // Removing the listener releases the activity held by the anonymous class, so the view no
    // longer keeps a destroyed activity alive.
    view2.setOnClickListener(null);
    view2 = null;
  }
}
