/*
 * Connects a NewsActivity to its layout by finding each required view under a root view, casting
 * it to the field's type and storing it on the activity. The back image also gets a click listener
 * that forwards to the activity's onClick. unbind clears those fields and the listener, and it may
 * be called only once.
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

public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity target;

    /**
     * Kept separately because unbind must remove the listener after mBackImg has already been
     * nulled.
     */
    public View viewBackImg;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        // Searching from the decor view requires the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        View view;
        // An ID missing under source, or a view of the wrong class, throws here with the field
        // named in the error.
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // Debounced so that a click arriving too soon after another is dropped before it reaches
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // A second call throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Removing the listener drops the view's reference to the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
