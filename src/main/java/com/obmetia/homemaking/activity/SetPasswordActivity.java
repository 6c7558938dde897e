/*
 * Collects a new password twice and sends it, together with a key from the starting intent, to
 * SetPsPresenter. The intent's "type" extra decides which presenter call is made, and the result
 * comes back through showSetPs or onFailureWithCode. The phone number is not entered on this
 * screen but read from the "user" preferences.
 */
package com.obmetia.homemaking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.SetPsBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.SetPsPresenter;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.mvp.view.SetPsView;

public class SetPasswordActivity extends BaseActivity<SetPsPresenter<SetPsView>, SetPsView> implements SetPsView {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.password_et)
    public EditText mPasswordEt;
    @BindView(R.id.password_et2)
    public EditText mPasswordEt2;
    @BindView(R.id.next_btn)
    public Button mNextBtn;

    /**
     * Both values come from the launching intent in init(). If registerKey is null or empty, the
     * next button still validates input but sends nothing.
     */
    public String registerKey;
    public String userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_next);
    }

    @Override
    public SetPsPresenter createPresenter() {
        return new SetPsPresenter<>();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void init() throws Exception {
        super.init();
        // Missing extras leave these fields null, and a null userType matches neither branch in
        // onClick.
        registerKey = getIntent().getStringExtra("register_key");
        userType = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.back_img, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.next_btn:
                String password = mPasswordEt.getText().toString();
                String password2 = mPasswordEt2.getText().toString();

                // The checks run in order and stop at the first failure, so an empty first field
                // is reported even when the second is also empty. The comparison is exact with no
                // trimming, so "abc" and "abc " count as different.
                if (password.isEmpty()) {
                    showTip(getString(R.string.code), 0, 0);
                    return;
                }
                if (password2.isEmpty()) {
                    showTip(getString(R.string.codeAgain), 0, 0);
                    return;
                }
                if (!password.equals(password2)) {
                    showTip(getString(R.string.hint_password_inconformity), 0, 0);
                    return;
                }

                if (StringUtil.isNotEmpty(registerKey)) {
                    // userType is compared against string resources resolved here, so the sender
                    // must pass exactly the text of R.string.register or R.string.forgot. Any
                    // other value sends nothing and shows no message.
                    if (getString(R.string.register).equals(userType)) {
                        // 注册过来的设置用户密码
                        presenter.resetPs(PreferencesUtil.readPreferences(context, "user", "phone"), registerKey, password);
                    } else if (getString(R.string.forgot).equals(userType)) {
                        // 寻回过来的设置用户密码
                        presenter.setPs(PreferencesUtil.readPreferences(context, "user", "phone"), registerKey, password);
                    }
                }
                break;
        }
    }

    @Override
    public void showSetPs(SetPsBean setPsBean) {
        // A null result is ignored silently; otherwise handling passes to onSetPsSuccess.
        if (setPsBean == null) return;
        onSetPsSuccess(setPsBean);
    }

    @Override
    public void onFailureWithCode(String methodName, String errMsg) {
        // A null or empty error message shows nothing.
        if (StringUtil.isNotEmpty(errMsg)) onMessage(errMsg);
    }
}
