/*
 * Binds OrderPublishForCustomerFragment's list and refresh layout fields to the views with ids
 * swipe_target and refreshLayout in source, and fails if either view is missing or has the wrong
 * type.
 */
package com.obmetia.homemaking.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.homemaking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderPublishForCustomerFragment_ViewBinding implements Unbinder {
  public OrderPublishForCustomerFragment target;

  @UiThread
  public OrderPublishForCustomerFragment_ViewBinding(OrderPublishForCustomerFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPublishForCustomerFragment target = this.target;
    // A second unbind throws; the first clears both fields, so the fragment no longer refers to
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
