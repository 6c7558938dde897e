/*
 * Binds the SinglePageActivity layout's views into the activity's fields, wires two of them to the
 * activity's onClick, and undoes all of it on unbind. The constructor looks up each view by id
 * under a source view and checks it against the expected type. It keeps the two clickable views in
 * its own fields so unbind can later detach their listeners. unbind clears the target reference
 * first, so a second call throws instead of unbinding twice.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class SinglePageActivity_ViewBinding implements Unbinder {
  public SinglePageActivity target;

  public View backImgView;

  public View clickTvView;

  @UiThread
  public SinglePageActivity_ViewBinding(SinglePageActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePageActivity_ViewBinding(final SinglePageActivity target, View source) {
    this.target = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Fetched untyped first because the same view both fills mBackImg and gets the click listener;
    // the description names both uses in any lookup failure message.
    View view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener coalesces rapid repeat taps, so a burst of clicks reaches
    // target.onClick once.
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
    view = Utils.findRequiredView(source, R.id.click_tv, "field 'mClickTv' and method 'onClick'");
    target.mClickTv = Utils.castView(view, R.id.click_tv, "field 'mClickTv'", TextView.class);
    clickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept as a plain View, so no type cast is checked for this id.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mMeetingDetailLl = Utils.findRequiredViewAsType(source, R.id.meetingDetail_ll, "field 'mMeetingDetailLl'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePageActivity target = this.target;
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
    target.mMeetingDetailLl = null;

    // Listeners are detached through the kept view references, because the target fields were
    // nulled above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    clickTvView.setOnClickListener(null);
    clickTvView = null;
  }
}
