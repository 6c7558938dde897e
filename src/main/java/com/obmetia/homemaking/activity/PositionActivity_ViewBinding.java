/*
 * Connects a PositionActivity to the views in its window layout and routes taps on five of them to
 * the activity's onClick, then undoes all of it on request. The constructor looks up each required
 * view by id, checks its type, and stores it in the matching activity field. The five clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class PositionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how unbind detects
   * a repeated call.
   */
  public PositionActivity target;

  /**
   * The views that received click listeners. They are the same objects as the matching activity
   * fields, and unbind uses them to detach the listeners after those fields have been cleared.
   */
  public View backImgView;
  public View showCityTvView;
  public View locationIvView;
  public View locationTvView;
  public View unlimitedTvView;

  @UiThread
  public PositionActivity_ViewBinding(PositionActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The content layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionActivity_ViewBinding(final PositionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and the method in that error. The view is fetched once and then cast, so the field and the
    // listener share one object.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Every listener forwards to the same target.onClick, so the activity has to tell views apart
    // by the passed View, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no click handler are found and cast in one call. A missing view or a view of
    // the wrong class raises an exception rather than leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    // Stored as a plain View, so no type check applies to this id.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'mRecyclerView'", RecyclerView.class);
    target.letter_rv = Utils.findRequiredViewAsType(source, R.id.letter_rv, "field 'letter_rv'", RecyclerView.class);
    target.xuanfaText = Utils.findRequiredViewAsType(source, R.id.top_char, "field 'xuanfaText'", TextView.class);
    target.xuanfuLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'xuanfuLayout'", LinearLayout.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'mSearchRl'", RelativeLayout.class);
    target.mShowTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'mShowTv'", TextView.class);
    // The second clickable view, wired the same way as the back image.
    view = Utils.findRequiredView(source, R.id.show_city_tv, "field 'mShowCityTv' and method 'onClick'");
    target.mShowCityTv = Utils.castView(view, R.id.show_city_tv, "field 'mShowCityTv'", TextView.class);
    showCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.show_ll, "field 'mShowLl'", LinearLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // The location icon and the location text below are wired separately, but both forward to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.location_iv, "field 'mLocationIv' and method 'onClick'");
    target.mLocationIv = Utils.castView(view, R.id.location_iv, "field 'mLocationIv'", ImageView.class);
    locationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    locationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view; its listener is removed at the end of unbind.
    view = Utils.findRequiredView(source, R.id.unlimited_tv, "field 'mUnlimitedTv' and method 'onClick'");
    target.mUnlimitedTv = Utils.castView(view, R.id.unlimited_tv, "field 'mUnlimitedTv'", TextView.class);
    unlimitedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then the field is nulled before any clearing, so a
    // second call hits the null check and throws instead of clearing again.
    PositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view. Any use of these fields after unbind
    // sees null.
    target.mBackImg = null;
    target.title = null;
    target.mToolbarTitle = null;
    target.mCancelTv = null;
    target.mNodeDesc = null;
    target.mView1 = null;
    target.mRecyclerView = null;
    target.letter_rv = null;
    target.xuanfaText = null;
    target.xuanfuLayout = null;
    target.mDialog = null;
    target.mInputEt = null;
    target.mSearchRl = null;
    target.mShowTv = null;
    target.mShowCityTv = null;
    target.mShowLl = null;
    target.mStatusBarView = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mLocationIv = null;
    target.mLocationTv = null;
    target.mUnlimitedTv = null;

    // Listeners are removed through the saved view fields, because the activity fields were just
    // nulled. Each saved field is then cleared too.
    backImgView.setOnClickListener(null);
    backImgView = null;
    showCityTvView.setOnClickListener(null);
    showCityTvView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    unlimitedTvView.setOnClickListener(null);
    unlimitedTvView = null;
  }
}
