/*
 * Connects CommentListActivity's view fields to views looked up by id in a source view and routes
 * back_img clicks to the activity's onClick. The one-argument constructor takes the window's decor
 * view as that source. Each required lookup fails with the quoted field description when the view
 * is missing or of another type. unbind nulls every field, detaches the click listener and may run
 * only once.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as already cleared.
     */
    public CommentListActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View backImgView;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
        this.target = target;

        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // back_img serves both a field and a click handler, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // The debouncing listener ignores clicks that follow one another too quickly before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
        target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
        target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
        target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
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
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listener drops its reference to the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
