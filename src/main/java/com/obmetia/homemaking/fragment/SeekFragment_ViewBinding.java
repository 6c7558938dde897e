/*
 * Connects a SeekFragment to its inflated layout. The constructor looks up each view by id in the
 * source view and stores it in the fragment's fields. It also routes clicks on the search, cancel,
 * delete and publish views to the fragment's single onClick. unbind undoes all of this and may run
 * only once; a second call throws.
 */
package com.obmetia.homemaking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class SeekFragment_ViewBinding implements Unbinder {
    public SeekFragment target;

    /**
     * These clickable views are held here as well as in the fragment so that unbind can still
     * detach their listeners after it has nulled the fragment's fields.
     */
    public View viewSearchTv;
    public View viewSearchCancelTv;
    public View viewDeleteIv;
    public View viewPublishIv;

    @UiThread
    public SeekFragment_ViewBinding(final SeekFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is first found as a plain View and then cast to
        // the field's type, because the same object also gets a listener.
        View view;
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        // The description string goes into the error raised when the id is missing, so a layout
        // without search_tv fails here rather than later.
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
        target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
        viewSearchTv = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a rapid double tap does not run onClick twice. Each listener passes the
        // clicked view on, so onClick can tell the four views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_cancel_tv, "field 'mSearchCancelTv' and method 'onClick'");
        target.mSearchCancelTv = Utils.castView(view, R.id.search_cancel_tv, "field 'mSearchCancelTv'", TextView.class);
        viewSearchCancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'mDeleteIv' and method 'onClick'");
        target.mDeleteIv = Utils.castView(view, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
        viewDeleteIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // mLineV is declared as a plain View, so it needs no cast.
        target.mLineV = Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
        target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.publish_iv, "field 'mPublishIv' and method 'onClick'");
        target.mPublishIv = Utils.castView(view, R.id.publish_iv, "field 'mPublishIv'", ImageView.class);
        viewPublishIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SeekFragment target = this.target;
        // target doubles as the bound flag. Nulling it first makes a repeated unbind throw instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarView = null;
        target.mSearchTv = null;
        target.mInputEt = null;
        target.mSearchCancelTv = null;
        target.mDeleteIv = null;
        target.mRecyclerView = null;
        target.mLineV = null;
        target.mTabViewpager = null;
        target.mPublishIv = null;

        // The listeners are removed before the references are dropped so the views no longer hold
        // the anonymous listeners, which capture the fragment.
        viewSearchTv.setOnClickListener(null);
        viewSearchTv = null;
        viewSearchCancelTv.setOnClickListener(null);
        viewSearchCancelTv = null;
        viewDeleteIv.setOnClickListener(null);
        viewDeleteIv = null;
        viewPublishIv.setOnClickListener(null);
        viewPublishIv = null;
    }
}
