/*
 * Binds SetPasswordActivity's five annotated views from a source view. Clicks on the back image
 * and the next button are routed through a debounced listener to its onClick(View). unbind() nulls
 * those fields, removes both listeners, and throws if it is called twice.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.homemaking.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  public SetPasswordActivity target;

  public View viewBackImg;

  public View viewNextBtn;

  /**
   * Uses the decor view, so the activity's layout must already be set, or the required lookups
   * throw.
   */
  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View because the same instance is cast into the field, kept in
    // viewBackImg for unbinding, and given the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The debounced listener ignores further clicks on any debounced view until a runnable posted
    // after the previous click has run, so a quick double tap on next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'mPasswordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    viewNextBtn = view;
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
    SetPasswordActivity target = this.target;
    // The target is nulled before the fields are cleared, which is what makes a second call land
    // on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mPasswordEt = null;
    target.mPasswordEt2 = null;
    target.mNextBtn = null;

    // Listeners are removed through the retained views because the target's fields are already
    // null at this point.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
