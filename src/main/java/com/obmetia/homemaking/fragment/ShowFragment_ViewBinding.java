/*
 * Connects a ShowFragment to its layout. The constructor finds the image and video sections, the
 * scroll view and the bottom bar by id and stores them in the fragment's fields. It also routes
 * clicks on the download and apply views to the fragment's onClick. unbind releases every field
 * and both listeners and may run only once; a second call throws.
 */
package com.obmetia.homemaking.fragment;

import android.view.View;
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

import com.obmetia.homemaking.R;

public class ShowFragment_ViewBinding implements Unbinder {
    public ShowFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still remove the listeners after those
     * fields are nulled.
     */
    public View viewDownloadTv;
    public View viewApplyTv;

    @UiThread
    public ShowFragment_ViewBinding(final ShowFragment target, View source) {
        this.target = target;

        View view;
        target.mImageTitleTv = Utils.findRequiredViewAsType(source, R.id.image_title_tv, "field 'mImageTitleTv'", TextView.class);
        target.mImageHintTv = Utils.findRequiredViewAsType(source, R.id.image_hint_tv, "field 'mImageHintTv'", TextView.class);
        target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
        target.mImageRl = Utils.findRequiredViewAsType(source, R.id.image_rl, "field 'mImageRl'", RelativeLayout.class);
        target.mVideoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'mVideoTitleTv'", TextView.class);
        target.mVideoHintTv = Utils.findRequiredViewAsType(source, R.id.video_hint_tv, "field 'mVideoHintTv'", TextView.class);
        target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'mVideoRv'", RecyclerView.class);
        target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'mVideoRl'", RelativeLayout.class);
        target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
        // Found as a plain View first because the same object is both cast into mDownloadTv and
        // given a listener. A missing id fails here with the description text.
        view = Utils.findRequiredView(source, R.id.download_tv, "field 'mDownloadTv' and method 'onClick'");
        target.mDownloadTv = Utils.castView(view, R.id.download_tv, "field 'mDownloadTv'", TextView.class);
        viewDownloadTv = view;
        // The debouncing listener ignores a repeat click that arrives while an earlier one is
        // being handled. The clicked view is passed on so onClick can tell download from apply by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_tv, "field 'mApplyTv' and method 'onClick'");
        target.mApplyTv = Utils.castView(view, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
        viewApplyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowFragment target = this.target;
        // target is the bound flag. It is nulled before the fields, so a repeated unbind throws
        // rather than running on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageTitleTv = null;
        target.mImageHintTv = null;
        target.mImageRv = null;
        target.mImageRl = null;
        target.mVideoTitleTv = null;
        target.mVideoHintTv = null;
        target.mVideoRv = null;
        target.mVideoRl = null;
        target.mInputSl = null;
        target.mDownloadTv = null;
        target.mApplyTv = null;
        target.mBottomLl = null;

        // Removing the listeners lets the views drop the anonymous classes that capture the
        // fragment.
        viewDownloadTv.setOnClickListener(null);
        viewDownloadTv = null;
        viewApplyTv.setOnClickListener(null);
        viewApplyTv = null;
    }
}
