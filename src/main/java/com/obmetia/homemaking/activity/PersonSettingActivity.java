/*
 * Shows and edits the signed-in user's avatar and name, starting from values cached in the "user"
 * preferences. Tapping the header opens an image picker, and the chosen file is previewed and
 * remembered as a local path. Commit either hands that file to updatePresenterData first, with
 * onUpToServer then saving the name and new avatar URL, or saves straight away with the stored
 * uploaded avatar URL. A successful save shows a message and fetches user info again.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.UpToServerBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.PersonSettingPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.minminaya.widget.GeneralRoundFrameLayout;

import app.core.common.engine.GlideEngine;
import app.mvp.view.EmptyView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 个人设置
 */
public class PersonSettingActivity extends BaseActivity<PersonSettingPresenter<EmptyView>, EmptyView> implements EmptyView {


    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.icon_iv)
    public ImageView mIconIv;
    @BindView(R.id.vip_icon_gf)
    public GeneralRoundFrameLayout mVipIconGf;
    @BindView(R.id.nameTitle_tv)
    public TextView mNameTitleTv;
    @BindView(R.id.name_et)
    public EditText mNameEt;
    @BindView(R.id.phone_tv)
    public TextView mPhoneTv;
    @BindView(R.id.phone_ll)
    public LinearLayout mPhoneLl;
    @BindView(R.id.nickname_ll)
    public LinearLayout mNicknameLl;
    @BindView(R.id.head_ll)
    public LinearLayout mHeadLl;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.title_ll)
    public RelativeLayout mToolbarRl;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;

    /**
     * Passed to the picker as its maximum, so at most one image can be chosen even though the
     * picker runs in multiple mode.
     */
    public int maxSelectNum = 1;

    /**
     * localAvatarPath is the raw file path picked on this screen, and stays null until an image is
     * chosen. avatarUrl is only used for display, while uploadedAvatarUrl is the value sent when
     * saving.
     */
    public String localAvatarPath, avatarUrl, uploadedAvatarUrl;

    public String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personsetting);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.setting_person));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
        // Missing preference values are passed through MyUtil.isNotEmptyString before reaching the
        // views.
        String nickname = PreferencesUtil.readPreferences(context, "user", "nickname");
        String phone = PreferencesUtil.readPreferences(context, "user", "mobile");
        avatarUrl = PreferencesUtil.readPreferences(context, "user", "avatar");
        uploadedAvatarUrl = PreferencesUtil.readPreferences(context, "user", "avatar_upload");

        Glide.with(context).load(avatarUrl).into(mIconIv);
        mPhoneTv.setText(MyUtil.isNotEmptyString(phone));
        mNameEt.setText(MyUtil.isNotEmptyString(nickname));
        // Users who are not employers see the field as a read-only real name instead of an
        // editable nickname.
        if (!isEmployer()) {
            mNameEt.setEnabled(false);
            mNameTitleTv.setText(getString(R.string.person_realname));
        }
        // Puts the cursor after the existing text so that editing continues at the end.
        mNameEt.setSelection(mNameEt.getText().toString().length());

        // The token is requested when the screen opens, before the user can commit.
        presenter.fetchQiniuToken();
    }

    @OnClick({R.id.back_img, R.id.head_ll, R.id.phone_ll, R.id.nickname_ll, R.id.commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.head_ll:
                pickAvatar();
                break;
            case R.id.phone_ll:
                break;
            case R.id.commit_tv:
                // With a newly picked image, a loading indicator is shown and the file goes to
                // updatePresenterData instead of being saved now; the save follows in
                // onUpToServer. Without one, the name is saved at once with the previously
                // uploaded avatar URL.
                if (StringUtil.isNotEmpty(localAvatarPath)) {
                    showLoading(true);
                    updatePresenterData(localAvatarPath, getString(R.string.nothing));
                } else {
                    presenter.changePassword(mNameEt.getText().toString(), uploadedAvatarUrl);
                }
                break;
        }
    }

    private void pickAvatar() {
        setAutoSizeDisabled(true);

        // Any previous selection is cleared with selectionData(null), so the picker opens empty
        // each time.
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        model.selectionData(null);
        model.maxSelectNum(maxSelectNum)
                .minSelectNum(0)
                .imageEngine(GlideEngine.getInstance())
                .imageSpanCount(4)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(true)
                .maxVideoSelectNum(3)
                .isOriginalImageControl(false)
                .minimumCompressSize(100)
                .compressQuality(80)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception while reading the result is logged and swallowed, so a bad picker result
        // leaves the screen as it was.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request and result code 1 reload the name and phone from preferences, refreshing
            // them after another screen has changed them.
            if (requestCode == 1 && resultCode == 1) {
                mNameEt.setText(MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(context, "user", "nickname")));
                mPhoneTv.setText(MyUtil.isNotEmptyString(PreferencesUtil.readPreferences(context, "user", "mobile")));
            }
            // Every RESULT_OK result is treated as picker output, whatever its request code.
            if (resultCode == RESULT_OK) {
                onImageSelected(PictureSelector.obtainMultipleResult(data));
            }
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    private void onImageSelected(List<LocalMedia> intent) {
        // An empty selection changes nothing, and only the first chosen item is used.
        if (intent.size() <= 0) {
            return;
        }
        LocalMedia localMedia = intent.get(0);
        String path = MyUtil.getFilePath(localMedia);
        if (path == null) {
            return;
        }
        // The raw path is kept for upload, and only the copy used for the preview gets a scheme.
        localAvatarPath = path;
        if (path.length() > 6 && !path.substring(0, 5).contains("http")) {
            path = "file://" + path;
        }
        loadImage(path, mIconIv);
    }

    @Override
    public void onUpToServer(UpToServerBean bean, String url, String p) {
        super.onUpToServer(bean, url, p);
        // The server's URL replaces the cached upload URL, and the current text of the name field
        // is saved with it.
        uploadedAvatarUrl = bean.getUrl();
        presenter.changePassword(mNameEt.getText().toString(), uploadedAvatarUrl);
    }

    @Override
    public void showEmpty(EmptyBean model) {
        // After a save, user info is fetched again so that the stored profile reflects the change.
        onMessage(getString(R.string.save_succ));
        presenter.fetchUserInfo();
    }

    @Override
    public PersonSettingPresenter<EmptyView> createPresenter() {
        return new PersonSettingPresenter<>();
    }

    @Override
    public void onFailureWithCode(String message, String apiStatus) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void releaseExtra() throws Exception {
        super.releaseExtra();
    }

    @Override
    public void onPauseHook() throws Exception {
        super.onPauseHook();
    }

    @Override
    public void onResumeAction() throws Exception {
        super.onResumeAction();
    }

    @Override
    public void onEmptyResult(EmptyBean model) {

    }
}
