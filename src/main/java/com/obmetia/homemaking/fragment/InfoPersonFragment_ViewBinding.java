/*
 * Binds an InfoPersonFragment target to its inflated layout. The constructor finds each view by id
 * under the given root and assigns it to a field of the target. It also routes the clicks of nine
 * of those views to the target's single onClick through debouncing listeners. The nine listener
 * views are kept here as well, so that unbind can detach them after nulling the target's fields.
 * Construct once, then call unbind at most once: a second unbind throws, and unbind relies on
 * every listener field having been set by a constructor that finished.
 */
package com.obmetia.homemaking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetia.homemaking.R;

/**
 * Returned as the Unbinder for this target; beyond the target itself, it holds only the nine views
 * it must later detach.
 */
public class InfoPersonFragment_ViewBinding implements Unbinder {

  /**
   * Set once in the constructor and reset to null by unbind, which treats null as proof that
   * clearing already happened.
   */
  public InfoPersonFragment target;

  /**
   * Holds the same object as the matching target field. It is kept separately because unbind nulls
   * the target fields first and still has to remove the listener afterwards.
   */
  public View ageView;
  public View nativeView;
  public View educationView;
  public View bloodTypeView;
  public View nationView;
  public View zodiacView;
  public View constellationView;
  public View marriageView;
  public View commitView;

  /**
   * Lookups stop at the first failure: a missing id or a mismatched class throws
   * IllegalStateException naming the field, and the fields after it stay unassigned.
   */
  @UiThread
  public InfoPersonFragment_ViewBinding(final InfoPersonFragment target, View source) {
    this.target = target;

    // The name row is bound as a label, an EditText and a container, with no click handler.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'mNameLl'", LinearLayout.class);
    // Only the reference is stored here; nothing in this binding sets up the list itself.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The age view's id ends in _tv, yet unlike the other _tv labels it is the clickable view of
    // its row: it is cast to TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.age_tv, "field 'mAgeTv' and method 'onClick'");
    target.mAgeTv = Utils.castView(view, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    ageView = view;
    // The debouncing listener drops repeat clicks that come close together before doClick runs, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views call this same method, so the target tells them apart by the id
        // of v; a new click source here needs a matching branch in onClick.
        target.onClick(v);
      }
    });
    target.mAgeLl = Utils.findRequiredViewAsType(source, R.id.age_ll, "field 'mAgeLl'", LinearLayout.class);
    target.mNativeTv = Utils.findRequiredViewAsType(source, R.id.native_tv, "field 'mNativeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.native_et, "field 'mNativeEt' and method 'onClick'");
    target.mNativeEt = Utils.castView(view, R.id.native_et, "field 'mNativeEt'", TextView.class);
    nativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNativeLl = Utils.findRequiredViewAsType(source, R.id.native_ll, "field 'mNativeLl'", LinearLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    // Phone, like name, height and weight, is bound as an EditText with no listener. The native,
    // education and later info_person rows are bound as TextViews that react to clicks.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
    // castView throws if the view is not a TextView; an EditText would still pass, since EditText
    // extends TextView.
    view = Utils.findRequiredView(source, R.id.education_et, "field 'mEducationEt' and method 'onClick'");
    target.mEducationEt = Utils.castView(view, R.id.education_et, "field 'mEducationEt'", TextView.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEducationLl = Utils.findRequiredViewAsType(source, R.id.education_ll, "field 'mEducationLl'", LinearLayout.class);
    target.mInfoPersonHeightTv = Utils.findRequiredViewAsType(source, R.id.info_person_height_tv, "field 'mInfoPersonHeightTv'", TextView.class);
    target.mInfoPersonHeightEt = Utils.findRequiredViewAsType(source, R.id.info_person_height_et, "field 'mInfoPersonHeightEt'", EditText.class);
    target.mInfoPersonHeightLl = Utils.findRequiredViewAsType(source, R.id.info_person_height_ll, "field 'mInfoPersonHeightLl'", LinearLayout.class);
    target.mInfoPersonWeightTv = Utils.findRequiredViewAsType(source, R.id.info_person_weight_tv, "field 'mInfoPersonWeightTv'", TextView.class);
    target.mInfoPersonWeightEt = Utils.findRequiredViewAsType(source, R.id.info_person_weight_et, "field 'mInfoPersonWeightEt'", EditText.class);
    target.mInfoPersonWeightLl = Utils.findRequiredViewAsType(source, R.id.info_person_weight_ll, "field 'mInfoPersonWeightLl'", LinearLayout.class);
    target.mInfoPersonBloodTypeTv = Utils.findRequiredViewAsType(source, R.id.info_person_bloodType_tv, "field 'mInfoPersonBloodTypeTv'", TextView.class);
    // From here on, the blood type, nation, zodiac, constellation and marriage rows all follow one
    // shape: a label, a clickable TextView wired to onClick, and a LinearLayout container.
    view = Utils.findRequiredView(source, R.id.info_person_bloodType_et, "field 'mInfoPersonBloodTypeEt' and method 'onClick'");
    target.mInfoPersonBloodTypeEt = Utils.castView(view, R.id.info_person_bloodType_et, "field 'mInfoPersonBloodTypeEt'", TextView.class);
    bloodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoPersonBloodTypeLl = Utils.findRequiredViewAsType(source, R.id.info_person_bloodType_ll, "field 'mInfoPersonBloodTypeLl'", LinearLayout.class);
    target.mInfoPersonNationTv = Utils.findRequiredViewAsType(source, R.id.info_person_nation_tv, "field 'mInfoPersonNationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_person_nation_et, "field 'mInfoPersonNationEt' and method 'onClick'");
    target.mInfoPersonNationEt = Utils.castView(view, R.id.info_person_nation_et, "field 'mInfoPersonNationEt'", TextView.class);
    nationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoPersonNationLl = Utils.findRequiredViewAsType(source, R.id.info_person_nation_ll, "field 'mInfoPersonNationLl'", LinearLayout.class);
    target.mInfoPersonZodiacTv = Utils.findRequiredViewAsType(source, R.id.info_person_zodiac_tv, "field 'mInfoPersonZodiacTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_person_zodiac_et, "field 'mInfoPersonZodiacEt' and method 'onClick'");
    target.mInfoPersonZodiacEt = Utils.castView(view, R.id.info_person_zodiac_et, "field 'mInfoPersonZodiacEt'", TextView.class);
    zodiacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoPersonZodiacLl = Utils.findRequiredViewAsType(source, R.id.info_person_zodiac_ll, "field 'mInfoPersonZodiacLl'", LinearLayout.class);
    target.mInfoPersonConstellationTv = Utils.findRequiredViewAsType(source, R.id.info_person_constellation_tv, "field 'mInfoPersonConstellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_person_constellation_et, "field 'mInfoPersonConstellationEt' and method 'onClick'");
    target.mInfoPersonConstellationEt = Utils.castView(view, R.id.info_person_constellation_et, "field 'mInfoPersonConstellationEt'", TextView.class);
    constellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoPersonConstellationLl = Utils.findRequiredViewAsType(source, R.id.info_person_constellation_ll, "field 'mInfoPersonConstellationLl'", LinearLayout.class);
    target.mInfoPersonMarriageTv = Utils.findRequiredViewAsType(source, R.id.info_person_marriage_tv, "field 'mInfoPersonMarriageTv'", TextView.class);
    // The marriage view is the eighth listener; the commit view below makes nine, matching the
    // nine listener fields.
    view = Utils.findRequiredView(source, R.id.info_person_marriage_et, "field 'mInfoPersonMarriageEt' and method 'onClick'");
    target.mInfoPersonMarriageEt = Utils.castView(view, R.id.info_person_marriage_et, "field 'mInfoPersonMarriageEt'", TextView.class);
    marriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInfoPersonMarriageLl = Utils.findRequiredViewAsType(source, R.id.info_person_marriage_ll, "field 'mInfoPersonMarriageLl'", LinearLayout.class);
    // R.id.commit_tv and R.id.input_sl are also used by the job-info binding, which causes no
    // clash because each lookup searches only the source view passed in.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This scroll container is the final lookup; if the constructor gets here, every listener
    // field is non-null, which unbind depends on.
    target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
  }

  /**
   * Subclasses that override this must call this version, or the target keeps its view fields and
   * the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared just below, while the target's fields still
    // need nulling.
    InfoPersonFragment target = this.target;
    // Rejects a second call, and any call on an object whose target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the already-cleared check holds for every later call even
    // if a step below throws.
    this.target = null;

    // Nulls all thirty-eight view fields the constructor assigned, the inputs without listeners
    // included, so the target no longer points at views of a discarded layout.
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
    target.mInfoPersonHeightTv = null;
    target.mInfoPersonHeightEt = null;
    target.mInfoPersonHeightLl = null;
    target.mInfoPersonWeightTv = null;
    target.mInfoPersonWeightEt = null;
    target.mInfoPersonWeightLl = null;
    target.mInfoPersonBloodTypeTv = null;
    target.mInfoPersonBloodTypeEt = null;
    target.mInfoPersonBloodTypeLl = null;
    target.mInfoPersonNationTv = null;
    target.mInfoPersonNationEt = null;
    target.mInfoPersonNationLl = null;
    target.mInfoPersonZodiacTv = null;
    target.mInfoPersonZodiacEt = null;
    target.mInfoPersonZodiacLl = null;
    target.mInfoPersonConstellationTv = null;
    target.mInfoPersonConstellationEt = null;
    target.mInfoPersonConstellationLl = null;
    target.mInfoPersonMarriageTv = null;
    target.mInfoPersonMarriageEt = null;
    target.mInfoPersonMarriageLl = null;
    target.mCommitTv = null;
    target.mInputSl = null;

    // Each saved view loses its listener before its reference is dropped; in the other order there
    // would be no handle left to remove the listener with.
    ageView.setOnClickListener(null);
    ageView = null;
    nativeView.setOnClickListener(null);
    nativeView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    bloodTypeView.setOnClickListener(null);
    bloodTypeView = null;
    nationView.setOnClickListener(null);
    nationView = null;
    zodiacView.setOnClickListener(null);
    zodiacView = null;
    constellationView.setOnClickListener(null);
    constellationView = null;
    marriageView.setOnClickListener(null);
    marriageView = null;
    // The commit view is detached last; after this the object holds no references and rejects any
    // further unbind.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
