/*
 * Runs the change-password screen: it checks three password fields, asks the presenter to change
 * the password, and saves the result afterwards. onCreate inflates the layout and binds the views,
 * and init then styles the toolbar. A commit click rejects empty or mismatched input with a tip,
 * and otherwise passes the original, new and repeated values to the presenter. The newPassword
 * field carries the typed value from that click to showEmptyResult, which saves its hash under the
 * "user" preferences and closes the screen.
 */
package com.obmetia.homemaking.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.ChangePsPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;
import app.mvp.view.ActionView;

public class ChangePsActivity extends BaseActivity<ChangePsPresenter<ActionView>,
        ActionView> implements ActionView {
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
    @BindView(R.id.original_et)
    public EditText mOriginalEt;
    @BindView(R.id.new_et)
    public EditText mNewEt;
    @BindView(R.id.again_et)
    public EditText mAgainEt;
    @BindView(R.id.commit_tv)
    public TextView mCommitTv;
    @BindView(R.id.title_ll)
    public RelativeLayout mToolbarRl;
    /**
     * Set only on a commit click that gets past the original-password check, so it is null until
     * then; showEmptyResult reads it later instead of reading the field again.
     */
    public String newPassword;

    @Override
    public void onCreate(final Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_changeps);
        // Must come after setContentView, because binding looks the ids up in the inflated layout
        // and throws if a required view is absent.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void init() throws Exception {
        super.init();
        // The title is set to bold and the bar background to white.
        mToolbarTitle.setText(getString(R.string.setting_changePs_title));
        mToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mToolbarRl.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.back_img, R.id.commit_tv})
    public void onClick(View view) {
        // Drops a click that follows the previous one too quickly, so one commit cannot send two
        // change requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.commit_tv:
                // Only the original password is trimmed, while the new and repeated ones are
                // compared as typed, so "abc " and "abc" count as a mismatch.
                String original = mOriginalEt.getText().toString().trim();
                if (StringUtil.isEmpty(original)) {
                    showTip(getString(R.string.changeps_original_hint), 0, 0);
                    return;
                }
                newPassword = mNewEt.getText().toString();
                String again = mAgainEt.getText().toString();
                // The checks run in a fixed order and stop at the first failure: new "a" with an
                // empty repeat shows the repeat-empty tip, not the mismatch tip.
                if (newPassword.isEmpty()) {
                    showTip(getString(R.string.changeps_new_hint), 0, 0);
                    return;
                }
                if (again.isEmpty()) {
                    showTip(getString(R.string.changeps_again_hint), 0, 0);
                    return;
                }
                if (!newPassword.equals(again)) {
                    showTip(getString(R.string.hint_password_inconformity), 0, 0);
                    return;
                }
                // The repeated value is sent as well, even though it already equals newPassword
                // here.
                presenter.changePassword(original, newPassword, again);
                break;
            default:
                break;
        }
    }

    @Override
    public ChangePsPresenter<ActionView> createPresenter() {
        return new ChangePsPresenter<>();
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
    public void releaseExtra() throws Exception {
        super.releaseExtra();
    }

    @Override
    public void onDone() {

    }

    @Override
    public void onFailureWithCode(String code, String sdsdfsa) {

    }

    /**
     * Hashes whatever newPassword holds from the most recent commit click, so a newer click before
     * this callback replaces what gets stored; the raw password is not written.
     */
    @Override
    public void showEmptyResult(EmptyBean emptyBean) {
        ///修改成功后保存新密码
        PreferencesUtil.writePreferences(context, "user", "password", StringUtil.hashPassword(newPassword));
        showTip(getString(R.string.save_succ),0,0);
        finishActivity();
    }
}
