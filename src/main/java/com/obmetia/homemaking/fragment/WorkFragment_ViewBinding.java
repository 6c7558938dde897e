/*
 * Connects WorkFragment's annotated fields and its onClick method to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each id in source, casts the view
 * to the field's type and stores it in the fragment. The four clickable views also get a listener
 * that forwards to target.onClick. Those four views are kept in fields so unbind can remove their
 * listeners. unbind may run only once; a second call throws.
 */
package com.obmetia.homemaking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WorkFragment target;

  /**
   * These views are held only so unbind can detach their click listeners after the fragment's
   * fields are nulled.
   */
  private View searchTvView;
  private View searchCancelView;
  private View deleteView;
  private View publishView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is not found in source, so the
    // layout must contain every bound view.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // Plain View fields need no cast, so findRequiredView is used directly.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mStatusBarView2 = Utils.findRequiredViewAsType(source, R.id.statusBarView2, "field 'mStatusBarView2'", StatusBarView.class);
    View view;
    // A clickable view is found once, cast for its field, stored for unbind and given a listener
    // that filters out rapid repeat clicks before calling target.onClick.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    // search_cancel_tv, delete_iv and publish_iv below follow the same pattern, and all of them go
    // to the single onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "field 'mSearchCancelTv' and method 'onClick'");
    target.mSearchCancelTv = Utils.castView(view, R.id.search_cancel_tv, "field 'mSearchCancelTv'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'mDeleteIv' and method 'onClick'");
    target.mDeleteIv = Utils.castView(view, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLineV = Utils.findRequiredView(source, R.id.line_v, "field 'mLineV'");
    target.mTabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'mTabViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'mPublishIv' and method 'onClick'");
    target.mPublishIv = Utils.castView(view, R.id.publish_iv, "field 'mPublishIv'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // target is read into a local and the field is nulled first, so a second unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that are no longer shown.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mStatusBarView2 = null;
    target.mSearchTv = null;
    target.mInputEt = null;
    target.mSearchCancelTv = null;
    target.mDeleteIv = null;
    target.mSearchLl = null;
    target.mRecyclerView = null;
    target.mLineV = null;
    target.mTabViewpager = null;
    target.mPublishIv = null;
    target.title_rl = null;

    // The listeners are removed because each one captured the fragment as target and would
    // otherwise keep it reachable from the released views.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
