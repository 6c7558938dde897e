/*
 * Binds WorkListFragment's RecyclerView and SmartRefreshLayout fields to the views with ids
 * swipe_target and refreshLayout found under the given root, and clears them again on unbind.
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

public class WorkListFragment_ViewBinding implements Unbinder {
  public WorkListFragment target;

  @UiThread
  public WorkListFragment_ViewBinding(WorkListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
