/*
 * Connects CommentDetailActivity's fields and click handler to the views of
 * activity_comment_detail, including the avatar, name, time and content views and the apply
 * button. The two-argument constructor resolves each id under the source view, checks the view
 * against the field's type and stores it. It also gives the back and apply views debounced
 * listeners that forward to target.onClick. unbind undoes all of this by clearing fields and
 * listeners, and it may run only once per binding.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;
import com.minminaya.widget.GeneralRoundFrameLayout;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  public View backView;

  public View applyView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // from the layout or the view has a different type. A layout change that drops one of these
    // ids therefore fails at bind time, not later.
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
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
    // mView1 is declared as a plain View, so this lookup needs no cast.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mEvaluateIconIv = Utils.findRequiredViewAsType(source, R.id.evaluate_icon_iv, "field 'mEvaluateIconIv'", ImageView.class);
    // The layout must use GeneralRoundFrameLayout, or a subclass of it, for this view, or the type
    // check throws.
    target.mEvaluateIconGf = Utils.findRequiredViewAsType(source, R.id.evaluate_icon_gf, "field 'mEvaluateIconGf'", GeneralRoundFrameLayout.class);
    target.mEvaluateNameTv = Utils.findRequiredViewAsType(source, R.id.evaluate_name_tv, "field 'mEvaluateNameTv'", TextView.class);
    target.mEvaluateTimeTv = Utils.findRequiredViewAsType(source, R.id.evaluate_time_tv, "field 'mEvaluateTimeTv'", TextView.class);
    target.mEvaluateContentTv = Utils.findRequiredViewAsType(source, R.id.evaluate_content_tv, "field 'mEvaluateContentTv'", TextView.class);
    // The apply view serves both the mApplyTv field and the onClick handler, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'mApplyTv' and method 'onClick'");
    target.mApplyTv = Utils.castView(view, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
    // Kept in a field so that unbind can remove its listener.
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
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
    target.mEvaluateIconIv = null;
    target.mEvaluateIconGf = null;
    target.mEvaluateNameTv = null;
    target.mEvaluateTimeTv = null;
    target.mEvaluateContentTv = null;
    target.mApplyTv = null;
    target.mInputSl = null;

    // Detaching the listeners drops the anonymous objects that still reference target.
    backView.setOnClickListener(null);
    backView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
