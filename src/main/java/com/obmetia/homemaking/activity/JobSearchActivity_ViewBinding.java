/*
 * Connects a JobSearchActivity's widget fields to the views in a layout, and sends clicks on
 * twelve of those views to the activity's single onClick method. The two-argument constructor
 * looks up each id under a root view. It stores the typed result in the matching activity field.
 * For clickable views it also keeps the raw View in a field of this binding and attaches a
 * debouncing listener. unbind undoes this: it clears the activity reference, nulls every activity
 * field it set, then detaches the twelve listeners. The constructor must have run fully before
 * unbind, and unbind may succeed only once.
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

/**
 * Implements Butter Knife's Unbinder so the owner can release every view reference through one
 * unbind call. This instance holds the only link back to the activity.
 */
public class JobSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as "already cleared" and
   * throws instead of running twice.
   */
  public JobSearchActivity activity;

  /**
   * Each View field in this group holds one clickable widget that got a listener in the
   * constructor. It exists only so unbind can remove that listener later. There are twelve, one
   * per clickable id.
   */
  public View backImgView;

  public View orderTvView;

  public View ageTvView;

  public View nativeEtView;

  public View educationEtView;

  public View healthCardIvView;

  public View serveClassifyEtView;

  public View workPlaceEtView;

  public View nowPlaceEtView;

  public View companySfzC1View;

  public View companySfzC2View;

  public View commitTvView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content layout must already be set, or each required lookup fails.
   */
  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    this.activity = target;

    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    // A single local reused for every clickable view. After each block its value has already been
    // copied into a binding field, so overwriting it is harmless.
    View view;
    // Looks the view up untyped first and casts it in a second step. This way the same object
    // serves both as the typed activity field and as the raw View kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops a click that arrives before its debounce resets, so a quick
    // double tap reaches onClick once. The anonymous class captures target, which keeps the
    // activity reachable from this view while the listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same activity method with itself as argument. The
        // activity must tell the sources apart, for example by clicked.getId().
        target.onClick(clicked);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNodeDesc = Utils.findRequiredViewAsType(source, R.id.nodeDesc, "field 'mNodeDesc'", TextView.class);
    target.mOneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'mOneImg'", ImageView.class);
    target.mTwoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'mTwoImg'", ImageView.class);
    target.mClickTv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'mClickTv'", TextView.class);
    // Bound as a plain View with no cast, so any widget class under that id is accepted.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    // Same lookup, cast and listener pattern as the back image. The only differences are the id,
    // the TextView type and the stored field.
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'mOrderTv' and method 'onClick'");
    target.mOrderTv = Utils.castView(view, R.id.order_tv, "field 'mOrderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCommitSuccessLl = Utils.findRequiredViewAsType(source, R.id.commitSuccess_ll, "field 'mCommitSuccessLl'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.age_tv, "field 'mAgeTv' and method 'onClick'");
    target.mAgeTv = Utils.castView(view, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    ageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAgeLl = Utils.findRequiredViewAsType(source, R.id.age_ll, "field 'mAgeLl'", LinearLayout.class);
    target.mNativeTv = Utils.findRequiredViewAsType(source, R.id.native_tv, "field 'mNativeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_et, "field 'mNativeEt' and method 'onClick'");
    // Cast to TextView even though name, phone and work experience use EditText. A layout that
    // uses an EditText here still passes, because EditText extends TextView.
    target.mNativeEt = Utils.castView(view, R.id.native_et, "field 'mNativeEt'", TextView.class);
    nativeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNativeLl = Utils.findRequiredViewAsType(source, R.id.native_ll, "field 'mNativeLl'", LinearLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // Bound without a click listener, unlike the neighbouring age and native rows. Input here is
    // typed directly rather than triggered by the activity's onClick.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education_et, "field 'mEducationEt' and method 'onClick'");
    target.mEducationEt = Utils.castView(view, R.id.education_et, "field 'mEducationEt'", TextView.class);
    educationEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEducationLl = Utils.findRequiredViewAsType(source, R.id.education_ll, "field 'mEducationLl'", LinearLayout.class);
    target.mHealthCardTv = Utils.findRequiredViewAsType(source, R.id.healthCard_tv, "field 'mHealthCardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.healthCard_iv, "field 'mHealthCardIv' and method 'onClick'");
    // An ImageView rather than a TextView, so the health card row is the one clickable row in the
    // form bound as an image.
    target.mHealthCardIv = Utils.castView(view, R.id.healthCard_iv, "field 'mHealthCardIv'", ImageView.class);
    healthCardIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mHealthCardLl = Utils.findRequiredViewAsType(source, R.id.healthCard_ll, "field 'mHealthCardLl'", LinearLayout.class);
    target.mServeClassifyTv = Utils.findRequiredViewAsType(source, R.id.serveClassify_tv, "field 'mServeClassifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serveClassify_et, "field 'mServeClassifyEt' and method 'onClick'");
    target.mServeClassifyEt = Utils.castView(view, R.id.serveClassify_et, "field 'mServeClassifyEt'", TextView.class);
    serveClassifyEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mServeClassifyLl = Utils.findRequiredViewAsType(source, R.id.serveClassify_ll, "field 'mServeClassifyLl'", LinearLayout.class);
    target.mWorkPlaceTv = Utils.findRequiredViewAsType(source, R.id.workPlace_tv, "field 'mWorkPlaceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workPlace_et, "field 'mWorkPlaceEt' and method 'onClick'");
    target.mWorkPlaceEt = Utils.castView(view, R.id.workPlace_et, "field 'mWorkPlaceEt'", TextView.class);
    workPlaceEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWorkPlaceLl = Utils.findRequiredViewAsType(source, R.id.workPlace_ll, "field 'mWorkPlaceLl'", LinearLayout.class);
    target.mNowPlaceTv = Utils.findRequiredViewAsType(source, R.id.nowPlace_tv, "field 'mNowPlaceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nowPlace_et, "field 'mNowPlaceEt' and method 'onClick'");
    target.mNowPlaceEt = Utils.castView(view, R.id.nowPlace_et, "field 'mNowPlaceEt'", TextView.class);
    nowPlaceEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mNowPlaceLl = Utils.findRequiredViewAsType(source, R.id.nowPlace_ll, "field 'mNowPlaceLl'", LinearLayout.class);
    target.mWorkExperTv = Utils.findRequiredViewAsType(source, R.id.workExper_tv, "field 'mWorkExperTv'", TextView.class);
    target.mWorkExperLl = Utils.findRequiredViewAsType(source, R.id.workExper_ll, "field 'mWorkExperLl'", LinearLayout.class);
    target.mWorkExperEt = Utils.findRequiredViewAsType(source, R.id.workExper_et, "field 'mWorkExperEt'", EditText.class);
    target.mStarTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'mStarTv'", TextView.class);
    target.mCompanyLegalpersonSfz = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz, "field 'mCompanyLegalpersonSfz'", TextView.class);
    // The numbered image views are bound without listeners. Only their C1 and C2 counterparts
    // below are clickable.
    target.mCompanyLegalpersonSfz1Iv = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz1_iv, "field 'mCompanyLegalpersonSfz1Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.company_legalperson_sfzC1_iv, "field 'mCompanyLegalpersonSfzC1Iv' and method 'onClick'");
    target.mCompanyLegalpersonSfzC1Iv = Utils.castView(view, R.id.company_legalperson_sfzC1_iv, "field 'mCompanyLegalpersonSfzC1Iv'", ImageView.class);
    companySfzC1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCompanyLegalpersonSfz2Iv = Utils.findRequiredViewAsType(source, R.id.company_legalperson_sfz2_iv, "field 'mCompanyLegalpersonSfz2Iv'", ImageView.class);
    // Second clickable image of the pair. Its raw View goes to companySfzC2View, so unbind
    // detaches it separately from the C1 view.
    view = Utils.findRequiredView(source, R.id.company_legalperson_sfzC2_iv, "field 'mCompanyLegalpersonSfzC2Iv' and method 'onClick'");
    target.mCompanyLegalpersonSfzC2Iv = Utils.castView(view, R.id.company_legalperson_sfzC2_iv, "field 'mCompanyLegalpersonSfzC2Iv'", ImageView.class);
    companySfzC2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCardRl = Utils.findRequiredViewAsType(source, R.id.card_rl, "field 'mCardRl'", RelativeLayout.class);
    // Last clickable view bound, and the last listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
    // The only field bound here whose name lacks the m prefix. The assignment must match the
    // activity's field name exactly as written.
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.mApplyStatusTv = Utils.findRequiredViewAsType(source, R.id.applyStatus_tv, "field 'mApplyStatusTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
    target.mApplyStatusIv = Utils.findRequiredViewAsType(source, R.id.applyStatus_iv, "field 'mApplyStatusIv'", ImageView.class);
  }

  /**
   * Annotated CallSuper, so a subclass that overrides it must still call this version for all
   * fields and listeners to be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the nulling below can still
    // reach the activity.
    JobSearchActivity target = this.activity;
    // A second unbind, or one after a failed clear, ends here with an IllegalStateException
    // instead of reaching the null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so a repeated call stops at the check above even if
    // something below throws.
    this.activity = null;

    // Sets to null every activity field the constructor assigned, including the non-clickable
    // ones, so the activity no longer points at any bound view.
    target.mStatusBarView = null;
    target.mCancelTv = null;
    target.mBackImg = null;
    target.mToolbarTitle = null;
    target.mNodeDesc = null;
    target.mOneImg = null;
    target.mTwoImg = null;
    target.mClickTv = null;
    target.mView1 = null;
    target.mOrderTv = null;
    target.mCommitSuccessLl = null;
    target.mNameTv = null;
    target.mNameEt = null;
    target.mNameLl = null;
    target.mRecyclerView = null;
    target.mAgeTv = null;
    target.mAgeLl = null;
    target.mNativeTv = null;
    target.mNativeEt = null;
    target.mNativeLl = null;
    target.mPhoneTv = null;
    target.mPhoneEt = null;
    target.mPhoneLl = null;
    target.mEducationTv = null;
    target.mEducationEt = null;
    target.mEducationLl = null;
    target.mHealthCardTv = null;
    target.mHealthCardIv = null;
    target.mHealthCardLl = null;
    target.mServeClassifyTv = null;
    target.mServeClassifyEt = null;
    target.mServeClassifyLl = null;
    target.mWorkPlaceTv = null;
    target.mWorkPlaceEt = null;
    target.mWorkPlaceLl = null;
    target.mNowPlaceTv = null;
    target.mNowPlaceEt = null;
    target.mNowPlaceLl = null;
    target.mWorkExperTv = null;
    target.mWorkExperLl = null;
    target.mWorkExperEt = null;
    target.mStarTv = null;
    target.mCompanyLegalpersonSfz = null;
    target.mCompanyLegalpersonSfz1Iv = null;
    target.mCompanyLegalpersonSfzC1Iv = null;
    target.mCompanyLegalpersonSfz2Iv = null;
    target.mCompanyLegalpersonSfzC2Iv = null;
    target.mCardRl = null;
    target.mCommitTv = null;
    target.mInputSl = null;
    target.title_rl = null;
    target.mApplyStatusTv = null;
    target.mDescribeTv = null;
    target.mApplyStatusIv = null;

    // Setting each listener to null drops the anonymous listener and the target it captured. The
    // stored View field is then cleared so this binding stops referencing the widget. Each pair
    // depends on the constructor having reached that view, otherwise the field is null and the
    // call throws.
    backImgView.setOnClickListener(null);
    backImgView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    ageTvView.setOnClickListener(null);
    ageTvView = null;
    nativeEtView.setOnClickListener(null);
    nativeEtView = null;
    educationEtView.setOnClickListener(null);
    educationEtView = null;
    healthCardIvView.setOnClickListener(null);
    healthCardIvView = null;
    serveClassifyEtView.setOnClickListener(null);
    serveClassifyEtView = null;
    workPlaceEtView.setOnClickListener(null);
    workPlaceEtView = null;
    nowPlaceEtView.setOnClickListener(null);
    nowPlaceEtView = null;
    companySfzC1View.setOnClickListener(null);
    companySfzC1View = null;
    companySfzC2View.setOnClickListener(null);
    companySfzC2View = null;
    // Detaches the last of the twelve listeners. After this the binding holds no reference to the
    // activity or its views.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
