/*
 * Connects a NannyDetailActivity to its inflated layout. The constructor looks up each view by
 * resource ID under a root view, casts it to the field's declared type and stores it on the
 * activity. For five of those views it also attaches click listeners that forward to the
 * activity's onClick. unbind reverses this, nulling every field the constructor filled and
 * detaching the five listeners, so it may run at most once and only after the binding has been
 * built.
 */
package com.obmetia.homemaking.activity;

import android.view.View;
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

public class NannyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks a binding that has already been
     * released, and unbind checks it for exactly that reason.
     */
    public NannyDetailActivity target;

    /**
     * Each of these five fields keeps the raw View behind a clickable activity field, so unbind
     * can still remove its listener after the matching activity field has been nulled.
     */
    public View viewBackImg;
    public View viewApplyTv;
    public View viewCommentMoreLl;
    public View viewVipTv;
    public View viewPhoneLl;

    @UiThread
    public NannyDetailActivity_ViewBinding(NannyDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise every required lookup below fails with an exception naming the
        // field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NannyDetailActivity_ViewBinding(final NannyDetailActivity target, View source) {
        // The target is stored before any lookup so that unbind can later reach the activity whose
        // fields it must clear.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent under source or the view is not of the
        // given class; the quoted text is what it names in that error.
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", StatusBarView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        // Clickable views are fetched untyped first so the same View object can be cast for the
        // activity field, kept in this binding for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // DebouncingOnClickListener drops a click that follows another too quickly; doClick then
        // passes the view on, and because all five listeners call the same onClick, the activity
        // must tell them apart by v.getId().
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
        // mView1 is stored as a plain View, so no class check is made for it.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'mYearTv'", TextView.class);
        target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'mEducationTv'", TextView.class);
        target.mNativeTv = Utils.findRequiredViewAsType(source, R.id.native_tv, "field 'mNativeTv'", TextView.class);
        target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'mExperienceTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'mHeightTv'", TextView.class);
        target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
        target.mBloodTypeTv = Utils.findRequiredViewAsType(source, R.id.bloodType_tv, "field 'mBloodTypeTv'", TextView.class);
        target.mNationTv = Utils.findRequiredViewAsType(source, R.id.nation_tv, "field 'mNationTv'", TextView.class);
        target.mZodiacTv = Utils.findRequiredViewAsType(source, R.id.zodiac_tv, "field 'mZodiacTv'", TextView.class);
        target.mConstellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'mConstellationTv'", TextView.class);
        target.mMarriageTv = Utils.findRequiredViewAsType(source, R.id.marriage_tv, "field 'mMarriageTv'", TextView.class);
        target.mPerfessionTv = Utils.findRequiredViewAsType(source, R.id.perfession_tv, "field 'mPerfessionTv'", TextView.class);
        target.mBaseMsgLl = Utils.findRequiredViewAsType(source, R.id.baseMsg_ll, "field 'mBaseMsgLl'", LinearLayout.class);
        target.mServeTypeTv = Utils.findRequiredViewAsType(source, R.id.serveType_tv, "field 'mServeTypeTv'", TextView.class);
        target.mExpectCityTv = Utils.findRequiredViewAsType(source, R.id.expectCity_tv, "field 'mExpectCityTv'", TextView.class);
        target.mNowCityTv = Utils.findRequiredViewAsType(source, R.id.nowCity_tv, "field 'mNowCityTv'", TextView.class);
        target.mSkillTv = Utils.findRequiredViewAsType(source, R.id.skill_tv, "field 'mSkillTv'", TextView.class);
        target.mJobMsgLl = Utils.findRequiredViewAsType(source, R.id.jobMsg_ll, "field 'mJobMsgLl'", LinearLayout.class);
        target.mHealthCardTimeTv = Utils.findRequiredViewAsType(source, R.id.healthCardTime_tv, "field 'mHealthCardTimeTv'", TextView.class);
        target.mHealthCardIv = Utils.findRequiredViewAsType(source, R.id.healthCard_iv, "field 'mHealthCardIv'", ImageView.class);
        target.mHealthCardMsgRl = Utils.findRequiredViewAsType(source, R.id.healthCardMsg_rl, "field 'mHealthCardMsgRl'", RelativeLayout.class);
        target.mExperienceHistoryTv = Utils.findRequiredViewAsType(source, R.id.experienceHistory_tv, "field 'mExperienceHistoryTv'", TextView.class);
        target.mExperienceMsgLl = Utils.findRequiredViewAsType(source, R.id.experienceMsg_ll, "field 'mExperienceMsgLl'", LinearLayout.class);
        target.mInputSl = Utils.findRequiredViewAsType(source, R.id.input_sl, "field 'mInputSl'", NestedScrollView.class);
        // Second clickable view, wired with the same find, cast, keep and listen steps as the back
        // image.
        view = Utils.findRequiredView(source, R.id.apply_tv, "field 'mApplyTv' and method 'onClick'");
        target.mApplyTv = Utils.castView(view, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
        viewApplyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mHealthCardTitleTv = Utils.findRequiredViewAsType(source, R.id.healthCardTitle_tv, "field 'mHealthCardTitleTv'", TextView.class);
        target.mCertificateRv = Utils.findRequiredViewAsType(source, R.id.certificate_rv, "field 'mCertificateRv'", RecyclerView.class);
        target.mCertificateMsgLl = Utils.findRequiredViewAsType(source, R.id.certificateMsg_ll, "field 'mCertificateMsgLl'", LinearLayout.class);
        target.mEvaluateImageRv = Utils.findRequiredViewAsType(source, R.id.evaluate_image_rv, "field 'mEvaluateImageRv'", RecyclerView.class);
        target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'mCommentRv'", RecyclerView.class);
        target.mCommentMoreTv = Utils.findRequiredViewAsType(source, R.id.commentMore_tv, "field 'mCommentMoreTv'", TextView.class);
        // The whole comment-more row is the click target here, not only its text view bound just
        // above.
        view = Utils.findRequiredView(source, R.id.commentMore_ll, "field 'mCommentMoreLl' and method 'onClick'");
        target.mCommentMoreLl = Utils.castView(view, R.id.commentMore_ll, "field 'mCommentMoreLl'", LinearLayout.class);
        viewCommentMoreLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCommentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'mCommentLl'", LinearLayout.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vip_tv, "field 'mVipTv' and method 'onClick'");
        target.mVipTv = Utils.castView(view, R.id.vip_tv, "field 'mVipTv'", TextView.class);
        viewVipTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHealthCardNothingLl = Utils.findRequiredViewAsType(source, R.id.healthCardNothing_ll, "field 'mHealthCardNothingLl'", LinearLayout.class);
        // The phone row, like the other four, forwards to the shared onClick through a debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.phone_ll, "field 'mPhoneLl' and method 'onClick'");
        target.mPhoneLl = Utils.castView(view, R.id.phone_ll, "field 'mPhoneLl'", LinearLayout.class);
        viewPhoneLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCommentVipTv = Utils.findRequiredViewAsType(source, R.id.commentVip_tv, "field 'mCommentVipTv'", TextView.class);
        target.mCommentNothingLl = Utils.findRequiredViewAsType(source, R.id.commentNothing_ll, "field 'mCommentNothingLl'", LinearLayout.class);
        target.mPhoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'mPhoneIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local before clearing the field lets the rest of the method
        // work on the activity while this binding already reports itself as released.
        NannyDetailActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every activity field assigned in the constructor is set back to null, so the activity no
        // longer holds its views after unbinding; the order of these assignments does not matter.
        target.mStatusBarView = null;
        target.mCancelTv = null;
        target.mBackImg = null;
        target.mToolbarTitle = null;
        target.mNodeDesc = null;
        target.mOneImg = null;
        target.mTwoImg = null;
        target.mClickTv = null;
        target.mView1 = null;
        target.mStatusTv = null;
        target.mHeadIv = null;
        target.mNameTv = null;
        target.mYearTv = null;
        target.mEducationTv = null;
        target.mNativeTv = null;
        target.mExperienceTv = null;
        target.mTitleTv = null;
        target.mHeightTv = null;
        target.mWeightTv = null;
        target.mBloodTypeTv = null;
        target.mNationTv = null;
        target.mZodiacTv = null;
        target.mConstellationTv = null;
        target.mMarriageTv = null;
        target.mPerfessionTv = null;
        target.mBaseMsgLl = null;
        target.mServeTypeTv = null;
        target.mExpectCityTv = null;
        target.mNowCityTv = null;
        target.mSkillTv = null;
        target.mJobMsgLl = null;
        target.mHealthCardTimeTv = null;
        target.mHealthCardIv = null;
        target.mHealthCardMsgRl = null;
        target.mExperienceHistoryTv = null;
        target.mExperienceMsgLl = null;
        target.mInputSl = null;
        target.mApplyTv = null;
        target.mBottomLl = null;
        target.mHealthCardTitleTv = null;
        target.mCertificateRv = null;
        target.mCertificateMsgLl = null;
        target.mEvaluateImageRv = null;
        target.mCommentRv = null;
        target.mCommentMoreTv = null;
        target.mCommentMoreLl = null;
        target.mCommentLl = null;
        target.mPhoneTv = null;
        target.mVipTv = null;
        target.mHealthCardNothingLl = null;
        target.mPhoneLl = null;
        target.mCommentVipTv = null;
        target.mCommentNothingLl = null;
        target.mPhoneIv = null;

        // Listeners are removed through the kept View references because the activity fields were
        // nulled above; each listener refers to the activity, so leaving one attached would keep
        // the activity reachable from its view.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewApplyTv.setOnClickListener(null);
        viewApplyTv = null;
        viewCommentMoreLl.setOnClickListener(null);
        viewCommentMoreLl = null;
        viewVipTv.setOnClickListener(null);
        viewVipTv = null;
        viewPhoneLl.setOnClickListener(null);
        viewPhoneLl = null;
    }
}
