/*
 * Binds ChangePsActivity's view fields to views under a given root, looked up by id, and routes
 * clicks on back_img and commit_tv to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind undoes the work: it nulls every bound field and
 * detaches both listeners. A second unbind call throws, because the first one clears the activity
 * reference.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class ChangePsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  public ChangePsActivity activity;

  /**
   * This view and commitTvView are kept only so unbind can remove their click listeners.
   */
  public View backImgView;

  public View commitTvView;

  @UiThread
  public ChangePsActivity_ViewBinding(ChangePsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChangePsActivity_ViewBinding(final ChangePsActivity target, View source) {
    this.activity = target;

    View view;
    // Throws if the id is not found or the view has another type; the quoted text names the field
    // in that error.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // back_img is both a field and a click source, so it is looked up once, then cast and stored,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // This listener filters repeated taps, on top of the NoDoubleClickUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // Bound as a plain View, so no cast is done.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mOriginalEt = Utils.findRequiredViewAsType(source, R.id.original_et, "field 'mOriginalEt'", EditText.class);
    target.mAgainEt = Utils.findRequiredViewAsType(source, R.id.again_et, "field 'mAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarRl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mToolbarRl'", RelativeLayout.class);
    target.mNewEt = Utils.findRequiredViewAsType(source, R.id.new_et, "field 'mNewEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePsActivity target = this.activity;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mOriginalEt = null;
    target.mAgainEt = null;
    target.mCommitTv = null;
    target.mToolbarRl = null;
    target.mNewEt = null;

    // Removing the listeners drops the views' references to the activity through the inner
    // listener classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
