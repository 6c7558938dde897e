/*
 * Settings screen. Once onCreate has bound its views, init fills in the title, the app version
 * read from the package manager and the current cache size. All taps go through one onClick that
 * drops double taps. Taps open other screens, ask Bugly for an upgrade, or show one shared
 * MessageDialog that either clears the cache or logs out. Logout wipes stored data but keeps the
 * "is_guide" preference, resets the authorization, starts LoginActivity and finishes this screen.
 * The FeedbackView callbacks also lead to logout, except for a posted message that does not match
 * the authentication-failure text.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.SettingPresenter;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import app.core.common.util.CacheUtil;
import app.mvp.view.FeedbackView;
import app.ui.dialog.MessageDialog;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity<SettingPresenter<FeedbackView>, FeedbackView> implements FeedbackView {
    /**
     * These fields are filled by ButterKnife.bind in onCreate through SettingActivity_ViewBinding
     * and set back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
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
    @BindView(R.id.person_ll)
    public LinearLayout mPersonLl;
    @BindView(R.id.changePs_ll)
    public LinearLayout mChangePsLl;
    @BindView(R.id.cache_tv)
    public TextView mCacheTv;
    @BindView(R.id.clearCache_ll)
    public LinearLayout mClearCacheLl;
    @BindView(R.id.serve_ll)
    public LinearLayout mServeLl;
    @BindView(R.id.version_tv)
    public TextView mVersionTv;
    @BindView(R.id.update_ll)
    public LinearLayout mUpdateLl;
    @BindView(R.id.exit_tv)
    public TextView mExitTv;
    @BindView(R.id.title_ll)
    public RelativeLayout title_ll;

    /**
     * Set in init from the installed package's versionName and shown in mVersionTv.
     */
    public String versionName;

    @Override
    public SettingPresenter<FeedbackView> createPresenter() {
        return new SettingPresenter<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before binding, because the binder searches the window's decor
        // view and throws when a required id is missing.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    /**
     * 获取版本号名称
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名

        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);

        String version = packInfo.versionName;
        return version;
    }

    /**
     * The "is_guide" value is read before CacheUtil.clearData runs and written back after it, so
     * that one preference survives the wipe. Other activities are asked to finish before
     * LoginActivity starts, and this one finishes last.
     */
    private void logout() {
        finishOtherActivities();
        String isGuide = PreferencesUtil.readPreferences(context, "user", "is_guide");
        CacheUtil.clearData(context, new String[]{});
        // Clears the in-memory authorization on MyApplication along with the stored data.
        MyApplication.authorization = "";
        PreferencesUtil.writePreferences(context, "user", "is_guide", isGuide);
        startActivityWithExtras(LoginActivity.class, null);
        finishActivity();
    }


    @Override
    public void init() throws Exception {
        super.init();
        mToolbarTitle.setText(getString(R.string.setting_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title_ll.setBackgroundColor(getResources().getColor(R.color.white));
        // An exception from getVersionName leaves init here, so the cache size below is set only
        // when the version lookup succeeds.
        versionName = getVersionName();
        mVersionTv.setText(versionName);
        mCacheTv.setText(CacheUtil.getCacheSize(context));
    }

    @Override
    public void onFailureWithCode(String code, String msg) {

    }

    @Override
    public void onComplete() {
    }

    /**
     * Any successful result counts as the end of the session and goes straight to logout.
     */
    @Override
    public void showFeedbackResult(EmptyBean result) {
        logout();
    }

    @Override
    public void showFeedbackPosted(String msg, String code) {
        // When msg equals the authentication_failure string, the local logout still runs. Any
        // other msg, null included, only shows the exit_login_fail tip.
        if (getString(R.string.authentication_failure).equals(msg))
            logout();
        else
            showTip(MyApplication.getContext().getString(R.string.exit_login_fail), 0, 0);
    }

    @OnClick({R.id.back_img, R.id.person_ll, R.id.changePs_ll, R.id.update_ll, R.id.clearCache_ll,R.id.exit_tv, R.id.serve_ll})
    public void onClick(View v) {
        //防止双击
        if (NoDoubleClickUtils.isDoubleClick()) {
            // Taps that NoDoubleClickUtils reports as a double click end here, before any branch
            // runs.
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.person_ll:
                startActivityWithExtras(PersonSettingActivity.class, null);
                break;
            case R.id.changePs_ll:
                startActivityWithExtras(ChangePsActivity.class, null);
                break;
            case R.id.update_ll:
                Beta.checkUpgrade();
                // The upgrade info is read right after the check starts. A null result shows the
                // update_no_hint tip, and a non-null result gets no further handling here.
                UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
                if (upgradeInfo == null) {
                    showTip(getString(R.string.update_no_hint), 0, 0);
                }
                break;
            case R.id.clearCache_ll:
                //去除缓存需要征求同意
                showClearCacheDialog();
                break;
            case R.id.exit_tv:
                showLogoutDialog();
                break;
            case R.id.serve_ll:
                // No "url" extra is passed, so SinglePageActivity takes its presenter branch and
                // fetches the page for the singlePage_type_user type.
                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type_user)).putExtra("title", getString(R.string.service_ag)));
                break;
        }
    }

    public MessageDialog showLogoutDialog() {
        dialogStyle = -1;
        // The dialog is created once and then reused, so each call overwrites its title, buttons
        // and OK listener. Whichever of the two dialogs was shown last decides what OK does.
        if (dialog == null) {
            dialog = new MessageDialog(SettingActivity.this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.styleTexts(32, R.color.base_black, 0, 0, R.color.login_dialog_otherTitle, 8);
        dialog.setTitleText(getString(R.string.setting_loginOut));
        dialog.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog.getOkButton().setText(getString(R.string.confirm));
        dialog.getOkButton().setTextColor(context.getResources().getColor(R.color.base_black));
        dialog.getCancelButton().setText(getString(R.string.cancel));
        dialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.baseColor));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before logout finishes this activity, so it is not left
                // showing on a finishing window.
                logout();
            }
        });
        return dialog;
    }

    public MessageDialog showClearCacheDialog() {
        dialogStyle = -1;
        if (dialog == null) {
            dialog = new MessageDialog(SettingActivity.this, R.style.MyDialog);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.styleTexts(26, R.color.login_dialog_title, 0, 22, R.color.login_dialog_otherTitle, 0);
        dialog.setTitleText(getString(R.string.setting_cachehint_title));
        // The content ends with the size currently shown in mCacheTv; for example, a label of
        // "12.5M" gives the hint text followed by "12.5M".
        dialog.setContentText(getString(R.string.setting_cachehint_content) + mCacheTv.getText());
        dialog.getOkButton().setText(getString(R.string.confirm));
        dialog.getCancelButton().setText(getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CacheUtil.clearCache(context);
                // The label is set to a fixed "0K" rather than recomputed with
                // CacheUtil.getCacheSize.
                mCacheTv.setText("0K");
            }
        });
        return dialog;
    }
}
