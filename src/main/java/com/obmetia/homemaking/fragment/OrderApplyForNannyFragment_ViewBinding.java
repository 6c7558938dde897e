/*
 * Binds OrderApplyForNannyFragment to its inflated layout. The constructor looks up the
 * RecyclerView and SmartRefreshLayout by id in source and stores them in the fragment's public
 * fields; ButterKnife fails if either view is missing or of the wrong type. unbind clears both
 * fields and drops the target, so a second call throws IllegalStateException.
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

public class OrderApplyForNannyFragment_ViewBinding implements Unbinder {
    public OrderApplyForNannyFragment target;

    @UiThread
    public OrderApplyForNannyFragment_ViewBinding(OrderApplyForNannyFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in ButterKnife's error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderApplyForNannyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
