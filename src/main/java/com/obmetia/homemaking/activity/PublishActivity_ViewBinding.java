/*
 * Connects a publish screen's layout to its activity's fields. The constructor looks up each view
 * id in a source view, casts it to the field's declared type and stores it on the target. For
 * seven clickable views it also installs a debounced listener that forwards the click to the
 * target's onClick(View). unbind() reverses this by nulling every target field and detaching those
 * seven listeners, so it must run after the constructor and only once. The separately held view
 * references exist so that unbind can reach those listeners again.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.homemaking.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  public PublishActivity target;

  /**
   * Kept so unbind can clear the back image's click listener. The other six view fields below work
   * the same way, and each is set once in the constructor.
   */
  public View viewBackImg;

  public View viewCityEt;

  public View viewCommitTv;

  public View viewServeTimeEt;

  public View viewRestTimeEt;

  public View viewOrderTv;

  public View viewHomeEt;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout.
   * setContentView must already have run, or the required lookups below throw.
   */
  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form lets the caller choose the root view in which ids are resolved. Every lookup below
   * is required, so a layout that lacks any of these ids makes construction throw instead of
   * leaving a null field.
   */
  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. The quoted string only names the field
    // in the exception text when the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // Clickable views are fetched as a plain View first because the same instance is used three
    // times: cast into the field, kept for unbinding, and given the listener. The message names
    // both the field and the method, so a failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable posted
    // after the previous click has run, so a fast double tap reaches onClick once. doClick passes
    // the view on so the target can tell which one was pressed.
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
    // mView1 is found without a cast, so any View subclass in the layout satisfies it.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
    // Unlike the EditText fields, city_et is bound as a TextView and gets a click listener.
    // serveTime_et, restTime_et and home_et below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.city_et, "field 'mCityEt' and method 'onClick'");
    target.mCityEt = Utils.castView(view, R.id.city_et, "field 'mCityEt'", TextView.class);
    viewCityEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCartRightIv = Utils.findRequiredViewAsType(source, R.id.cart_right_iv, "field 'mCartRightIv'", ImageView.class);
    target.mCityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'mCityLl'", LinearLayout.class);
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddressEt'", EditText.class);
    target.mAddressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'mAddressLl'", LinearLayout.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
    target.mAreaEt = Utils.findRequiredViewAsType(source, R.id.area_et, "field 'mAreaEt'", EditText.class);
    target.mAreaLl = Utils.findRequiredViewAsType(source, R.id.area_ll, "field 'mAreaLl'", LinearLayout.class);
    target.mFamilyTv = Utils.findRequiredViewAsType(source, R.id.family_tv, "field 'mFamilyTv'", TextView.class);
    target.mFamilyEt = Utils.findRequiredViewAsType(source, R.id.family_et, "field 'mFamilyEt'", EditText.class);
    target.mFamilyLl = Utils.findRequiredViewAsType(source, R.id.family_ll, "field 'mFamilyLl'", LinearLayout.class);
    target.mServeTimeTv = Utils.findRequiredViewAsType(source, R.id.serveTime_tv, "field 'mServeTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serveTime_et, "field 'mServeTimeEt' and method 'onClick'");
    target.mServeTimeEt = Utils.castView(view, R.id.serveTime_et, "field 'mServeTimeEt'", TextView.class);
    viewServeTimeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mServeTimeLl = Utils.findRequiredViewAsType(source, R.id.serveTime_ll, "field 'mServeTimeLl'", LinearLayout.class);
    target.mRestTimeTv = Utils.findRequiredViewAsType(source, R.id.restTime_tv, "field 'mRestTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restTime_et, "field 'mRestTimeEt' and method 'onClick'");
    target.mRestTimeEt = Utils.castView(view, R.id.restTime_et, "field 'mRestTimeEt'", TextView.class);
    viewRestTimeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRestTimeLl = Utils.findRequiredViewAsType(source, R.id.restTime_ll, "field 'mRestTimeLl'", LinearLayout.class);
    target.mServeContentTv = Utils.findRequiredViewAsType(source, R.id.serveContent_tv, "field 'mServeContentTv'", TextView.class);
    target.mServeContentEt = Utils.findRequiredViewAsType(source, R.id.serveContent_et, "field 'mServeContentEt'", EditText.class);
    target.mServeContentRl = Utils.findRequiredViewAsType(source, R.id.serveContent_rl, "field 'mServeContentRl'", RelativeLayout.class);
    // order_tv is another of the seven click targets. All seven forward to the same
    // target.onClick, so any per-view behaviour depends on the view passed in.
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'mOrderTv' and method 'onClick'");
    target.mOrderTv = Utils.castView(view, R.id.order_tv, "field 'mOrderTv'", TextView.class);
    viewOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCommitSuccessLl = Utils.findRequiredViewAsType(source, R.id.commitSuccess_ll, "field 'mCommitSuccessLl'", LinearLayout.class);
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'mHomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_et, "field 'mHomeEt' and method 'onClick'");
    target.mHomeEt = Utils.castView(view, R.id.home_et, "field 'mHomeEt'", TextView.class);
    viewHomeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHomeLl = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'mHomeLl'", LinearLayout.class);
    target.mHomeV = Utils.findRequiredViewAsType(source, R.id.home_v, "field 'mHomeV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // target is copied to a local and the field is nulled before anything else. A repeated call
    // therefore fails fast with this exception instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the seven that also have
    // listeners. A field added to the constructor needs a matching line here.
    target.mRecyclerView = null;
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mNameTv = null;
    target.mNameEt = null;
    target.mNameLl = null;
    target.mCityTv = null;
    target.mCityEt = null;
    target.mCartRightIv = null;
    target.mCityLl = null;
    target.title_rl = null;
    target.mCommitTv = null;
    target.mPhoneTv = null;
    target.mPhoneEt = null;
    target.mPhoneLl = null;
    target.mAddressTv = null;
    target.mAddressEt = null;
    target.mAddressLl = null;
    target.mAreaTv = null;
    target.mAreaEt = null;
    target.mAreaLl = null;
    target.mFamilyTv = null;
    target.mFamilyEt = null;
    target.mFamilyLl = null;
    target.mServeTimeTv = null;
    target.mServeTimeEt = null;
    target.mServeTimeLl = null;
    target.mRestTimeTv = null;
    target.mRestTimeEt = null;
    target.mRestTimeLl = null;
    target.mServeContentTv = null;
    target.mServeContentEt = null;
    target.mServeContentRl = null;
    target.mOrderTv = null;
    target.mCommitSuccessLl = null;
    target.mInputSl = null;
    target.mHomeTv = null;
    target.mHomeEt = null;
    target.mHomeLl = null;
    target.mHomeV = null;

    // Listeners are detached through the retained views, not the target fields, because those
    // fields were nulled just above. Nulling each view afterwards drops the last reference this
    // binding holds.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewCityEt.setOnClickListener(null);
    viewCityEt = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
    viewServeTimeEt.setOnClickListener(null);
    viewServeTimeEt = null;
    viewRestTimeEt.setOnClickListener(null);
    viewRestTimeEt = null;
    viewOrderTv.setOnClickListener(null);
    viewOrderTv = null;
    viewHomeEt.setOnClickListener(null);
    viewHomeEt = null;
  }
}
