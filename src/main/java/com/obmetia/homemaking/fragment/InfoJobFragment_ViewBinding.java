/*
 * Connects an InfoJobFragment target to the views of its inflated layout. The constructor finds
 * each view by resource id under the given root and stores it in a field of the target. It also
 * hooks eight of those views to the target's single onClick method through debouncing listeners.
 * unbind reverses this by nulling every target field it set and detaching every listener it
 * attached. Construct once after the layout exists, then call unbind at most once: a second call
 * throws, and unbind relies on the listener views the constructor saved.
 */
package com.obmetia.homemaking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.homemaking.R;

/**
 * Serves as the Unbinder for this target; holding it is the only way to release the view
 * references later.
 */
public class InfoJobFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind sets it to null, which is then the "already cleared"
   * marker.
   */
  public InfoJobFragment target;

  /**
   * These eight fields keep each view that got a click listener, so unbind can remove exactly
   * those listeners without looking the views up again.
   */
  public View healthCardView;
  public View healthCardTimeView;
  public View serveClassifyView;
  public View workPlaceView;
  public View nowPlaceView;
  public View commitView;
  public View workSkillView;
  public View certificateView;

  /**
   * Must run on the UI thread after source holds the inflated layout. A missing id or a wrong view
   * type throws IllegalStateException, with the quoted description in the message, and the fields
   * after it stay unassigned.
   */
  @UiThread
  public InfoJobFragment_ViewBinding(final InfoJobFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType searches only under source, so the id must exist in this layout, not
    // merely somewhere in the app.
    target.mHealthCardTv = Utils.findRequiredViewAsType(source, R.id.healthCard_tv, "field 'mHealthCardTv'", TextView.class);
    View view;
    // The view is found as a plain View first because it is needed both as a typed field and as a
    // click target; the description names both uses, so a failure points at either.
    view = Utils.findRequiredView(source, R.id.healthCard_iv, "field 'mHealthCardIv' and method 'onClick'");
    // castView checks the class and throws rather than returning null, so this ImageView field
    // never holds a view of another class.
    target.mHealthCardIv = Utils.castView(view, R.id.healthCard_iv, "field 'mHealthCardIv'", ImageView.class);
    healthCardView = view;
    // The debouncing listener drops repeat clicks that arrive too close together before it calls
    // doClick, so one tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding goes to this same onClick, so the target must tell
        // them apart by the id of v; a new clickable view here needs a matching case there.
        target.onClick(v);
      }
    });
    target.mHealthCardLl = Utils.findRequiredViewAsType(source, R.id.healthCard_ll, "field 'mHealthCardLl'", LinearLayout.class);
    target.mHealthCardTimeTv = Utils.findRequiredViewAsType(source, R.id.healthCardTime_tv, "field 'mHealthCardTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.healthCardTime_et, "field 'mHealthCardTimeEt' and method 'onClick'");
    // Although the id ends in _et, this field is bound as a TextView and wired for clicks, unlike
    // the workExper and workExperience inputs, which are bound as EditText with no listener.
    target.mHealthCardTimeEt = Utils.castView(view, R.id.healthCardTime_et, "field 'mHealthCardTimeEt'", TextView.class);
    healthCardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHealthCardTimeLl = Utils.findRequiredViewAsType(source, R.id.healthCardTime_ll, "field 'mHealthCardTimeLl'", LinearLayout.class);
    target.mServeClassifyTv = Utils.findRequiredViewAsType(source, R.id.serveClassify_tv, "field 'mServeClassifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serveClassify_et, "field 'mServeClassifyEt' and method 'onClick'");
    target.mServeClassifyEt = Utils.castView(view, R.id.serveClassify_et, "field 'mServeClassifyEt'", TextView.class);
    serveClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mServeClassifyLl = Utils.findRequiredViewAsType(source, R.id.serveClassify_ll, "field 'mServeClassifyLl'", LinearLayout.class);
    target.mWorkPlaceTv = Utils.findRequiredViewAsType(source, R.id.workPlace_tv, "field 'mWorkPlaceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workPlace_et, "field 'mWorkPlaceEt' and method 'onClick'");
    target.mWorkPlaceEt = Utils.castView(view, R.id.workPlace_et, "field 'mWorkPlaceEt'", TextView.class);
    workPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWorkPlaceLl = Utils.findRequiredViewAsType(source, R.id.workPlace_ll, "field 'mWorkPlaceLl'", LinearLayout.class);
    target.mNowPlaceTv = Utils.findRequiredViewAsType(source, R.id.nowPlace_tv, "field 'mNowPlaceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nowPlace_et, "field 'mNowPlaceEt' and method 'onClick'");
    target.mNowPlaceEt = Utils.castView(view, R.id.nowPlace_et, "field 'mNowPlaceEt'", TextView.class);
    nowPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNowPlaceLl = Utils.findRequiredViewAsType(source, R.id.nowPlace_ll, "field 'mNowPlaceLl'", LinearLayout.class);
    target.mWorkExperTv = Utils.findRequiredViewAsType(source, R.id.workExper_tv, "field 'mWorkExperTv'", TextView.class);
    target.mWorkExperLl = Utils.findRequiredViewAsType(source, R.id.workExper_ll, "field 'mWorkExperLl'", LinearLayout.class);
    target.mWorkExperEt = Utils.findRequiredViewAsType(source, R.id.workExper_et, "field 'mWorkExperEt'", EditText.class);
    // The commit view is one of the eight click sources and reaches the same onClick as the other
    // clickable rows.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll container is bound but not made clickable; unbind clears its field like the
    // others.
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
    target.mWorkSkillTv = Utils.findRequiredViewAsType(source, R.id.workSkill_tv, "field 'mWorkSkillTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workSkill_et, "field 'mWorkSkillEt' and method 'onClick'");
    target.mWorkSkillEt = Utils.castView(view, R.id.workSkill_et, "field 'mWorkSkillEt'", TextView.class);
    workSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWorkSkillLl = Utils.findRequiredViewAsType(source, R.id.workSkill_ll, "field 'mWorkSkillLl'", LinearLayout.class);
    target.mWorkExperienceTv = Utils.findRequiredViewAsType(source, R.id.workExperience_tv, "field 'mWorkExperienceTv'", TextView.class);
    target.mWorkExperienceEt = Utils.findRequiredViewAsType(source, R.id.workExperience_et, "field 'mWorkExperienceEt'", EditText.class);
    target.mWorkExperienceLl = Utils.findRequiredViewAsType(source, R.id.workExperience_ll, "field 'mWorkExperienceLl'", LinearLayout.class);
    target.mCertificateTv = Utils.findRequiredViewAsType(source, R.id.certificate_tv, "field 'mCertificateTv'", TextView.class);
    // This is the last of the eight listener registrations; the count must match the eight
    // listener fields and the eight detach steps in unbind.
    view = Utils.findRequiredView(source, R.id.certificate_et, "field 'mCertificateEt' and method 'onClick'");
    target.mCertificateEt = Utils.castView(view, R.id.certificate_et, "field 'mCertificateEt'", TextView.class);
    certificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCertificateLl = Utils.findRequiredViewAsType(source, R.id.certificate_ll, "field 'mCertificateLl'", LinearLayout.class);
  }

  /**
   * Any subclass that overrides this has to call this version, or the target keeps its references
   * to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this field is nulled
    // below.
    InfoJobFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields, so even if a later step throws, a repeat call is still
    // rejected.
    this.target = null;

    // Clears all twenty-nine view fields the constructor set, so target code that runs after
    // unbind sees null rather than a stale view.
    target.mHealthCardTv = null;
    target.mHealthCardIv = null;
    target.mHealthCardLl = null;
    target.mHealthCardTimeTv = null;
    target.mHealthCardTimeEt = null;
    target.mHealthCardTimeLl = null;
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
    target.mCommitTv = null;
    target.mInputSl = null;
    target.mWorkSkillTv = null;
    target.mWorkSkillEt = null;
    target.mWorkSkillLl = null;
    target.mWorkExperienceTv = null;
    target.mWorkExperienceEt = null;
    target.mWorkExperienceLl = null;
    target.mCertificateTv = null;
    target.mCertificateEt = null;
    target.mCertificateLl = null;

    // Each listener is removed before its saved view is dropped; dropping the reference first
    // would leave no handle to detach the listener with.
    healthCardView.setOnClickListener(null);
    healthCardView = null;
    healthCardTimeView.setOnClickListener(null);
    healthCardTimeView = null;
    serveClassifyView.setOnClickListener(null);
    serveClassifyView = null;
    workPlaceView.setOnClickListener(null);
    workPlaceView = null;
    nowPlaceView.setOnClickListener(null);
    nowPlaceView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    workSkillView.setOnClickListener(null);
    workSkillView = null;
    certificateView.setOnClickListener(null);
    certificateView = null;
  }
}
