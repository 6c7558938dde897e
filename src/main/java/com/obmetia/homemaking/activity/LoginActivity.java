/*
 * Runs a phone-number sign-in screen that switches between password login and SMS-code login, and
 * also offers WeChat sign-in and links to the user and privacy agreements. Text watchers keep the
 * phone and password fields current and write them to preferences as the user types. The click
 * handler checks these values and calls the presenter, whose callbacks (onEmptyResult, showSetPs,
 * onFailureWithCode, onComplete) update the screen. After a code is sent, a Timer posts message 1
 * to the handler once a second; the handler counts countdownSeconds down on the send button until
 * resetSendCode restores it, and removeHandlerMessages stops the timer.
 */
package com.obmetia.homemaking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.common.StatusBarView;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.SetPsBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.LoginPresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.PayAndAuthHelper;
import com.obmetia.homemaking.utils.base.StringUtil;
import com.obmetia.homemaking.utils.base.WeChatShareUtil;

import app.core.util.handler.MessageHandler;
import app.mvp.view.SetPasswordView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 登录注册页
 */
public class LoginActivity extends BaseActivity<LoginPresenter<SetPasswordView>, SetPasswordView> implements SetPasswordView, PayAndAuthHelper.IAuthListener {
    //状态栏
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.click_tv)
    public TextView mClickTv;
    @BindView(R.id.view1)
    public View mView1;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.name_et)
    public EditText mNameEt;
    @BindView(R.id.password_et)
    public EditText mPasswordEt;
    @BindView(R.id.sendCode_tv)
    public TextView mSendCodeTv;
    @BindView(R.id.password_ll)
    public RelativeLayout mPasswordLl;
    @BindView(R.id.forget_tv)
    public TextView mForgetTv;
    @BindView(R.id.login_btn)
    public Button mLoginBtn;
    @BindView(R.id.change_tv)
    public TextView mChangeTv;
    @BindView(R.id.nodeDesc)
    public TextView mNodeDesc;
    @BindView(R.id.wechatlogin_img)
    public ImageView mWechatloginImg;
    @BindView(R.id.qqlogin_img)
    public ImageView mQqloginImg;
    @BindView(R.id.bottom_ll)
    public LinearLayout mBottomLl;
    @BindView(R.id.agree_ll)
    public LinearLayout mAgreeLl;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.agree_img)
    public ImageView mAgreeImg;
    @BindView(R.id.one_img)
    public ImageView mOneImg;
    @BindView(R.id.two_img)
    public ImageView mTwoImg;
    @BindView(R.id.agree1_tv)
    public TextView mAgree1Tv;

    //参数
    public String phone, password;
    // 倒计时 返回验证码
    public int countdownSeconds = 60;
    // 是否可以发验证码
    public boolean canSendCode = true;
    //计时器
    public Timer countdownTimer;
    /**
     * A new task is built for each countdown, together with a new Timer, because a cancelled Timer
     * or TimerTask cannot be scheduled again.
     */
    public TimerTask countdownTask;
    //是否同意服务协议
    public boolean agreed;
    //是否为密码登录
    public boolean passwordLogin = false;
    /**
     * oauthType is set when the WeChat button is tapped, and authToken is set by onAuthSuccess.
     */
    public String oauthType, authToken;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView so that each @BindView id is looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void init() throws Exception {
        // Turns the toolbar action into the register entry, swaps the back icon for a close icon,
        // then attaches the field watchers and builds the agreement text.
        super.init();
        mClickTv.setVisibility(View.VISIBLE);
        mClickTv.setText(getString(R.string.regist));
        mBackImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_close));
        //号码输入框
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are removed so that input typed in groups, such as "123 4567 8901",
                    // becomes "12345678901" before MyUtil.isPhoneNumber checks it.
                    phone = s.toString().replace(" ", "");
                    // Empty text is not written, so clearing the field leaves the last non-empty
                    // phone in preferences while the phone field itself becomes "".
                    if (!"".equals(phone)) {
                        PreferencesUtil.writePreferences(context, "user", "phone", phone);
                    }
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //验证码/密码输入框
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // This field holds a password or an SMS code, depending on the mode; the raw
                    // value goes to the presenter, and only the result of StringUtil.hashPassword
                    // is stored.
                    password = s.toString();
                    if (!"".equals(password)) {
                        PreferencesUtil.writePreferences(context, "user", "password", StringUtil.hashPassword(password));
                    }
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //协议链接文字
        showAgreementLinks();
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
        // Drops any pending countdown ticks so that none updates views after this screen is torn
        // down; cancelCountdown then stops the Timer from posting more.
        handler.removeCallbacksAndMessages(null);
        cancelCountdown();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.back_img, R.id.click_tv, R.id.forget_tv, R.id.login_btn, R.id.sendCode_tv, R.id.change_tv, R.id.wechatlogin_img, R.id.agree_img, 2131231277})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechatlogin_img://WeChat登录
                oauthType = getString(R.string.oauth_type1);
                WeChatShareUtil.getInstance(context).loginToWeiXin();
                break;
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.click_tv:
                // The register entry passes its own label as "name", while the forgotten-password
                // entry passes the forgetPs string, so CheckPhoneActivity receives different
                // names.
                startActivity(new Intent(context, CheckPhoneActivity.class).putExtra("name", mClickTv.getText().toString()));
                break;
            case R.id.forget_tv:
                startActivity(new Intent(context, CheckPhoneActivity.class).putExtra("name", getString(R.string.forgetPs)));
                break;
            case R.id.login_btn:
                MyUtil.closeKeyboard(LoginActivity.this);
                // Checks run in order: phone, then agreement, then the code or password; the first
                // one that fails shows its tip and returns without calling the presenter.
                if (!MyUtil.isPhoneNumber(phone)) {
                    showTip(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // The agreement is required only while the bottom bar is visible; change_tv sets
                // it visible in both modes.
                if ((!agreed) && mBottomLl.getVisibility() == View.VISIBLE) {
                    showTip(getString(R.string.register_isAgree_hint), 0, 0);
                    return;
                }
                // The same field value goes to login in password mode and to loginWithCode in code
                // mode.
                if (passwordLogin) {
                    if (StringUtil.isEmpty(password)) {
                        showTip(getString(R.string.code), 0, 0);
                        return;
                    }
                    presenter.login(phone, password);
                } else {
                    if (StringUtil.isEmpty(password)) {
                        showTip(getString(R.string.authcode), 0, 0);
                        return;
                    }
                    presenter.loginWithCode(phone, password);
                }
                break;
            case R.id.sendCode_tv:
                if (!MyUtil.isPhoneNumber(phone)) {
                    showTip(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // countdownSeconds is below 60 only while a countdown has started and not yet been
                // reset, so taps are ignored until resetSendCode restores 60.
                if (countdownSeconds < 60) {
                    return;
                }
                // On success the presenter's onEmptyResult callback starts the countdown.
                presenter.register(phone);
                break;
            case R.id.agree_img:
                // The assignment flips agreed and then tests the new value, so the first tap turns
                // false into true and shows the selected icon.
                if (agreed = !agreed) {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                } else {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
                break;
            //切换密码/验证码登录
            case R.id.change_tv:
                // The same flip applies here: true switches to password mode, showing the
                // forgotten-password link and hiding the send button.
                if (passwordLogin = !passwordLogin) {
                    mTitleTv.setText(getString(R.string.passwordlogin));
                    mChangeTv.setText(getString(R.string.vercodelogin));
                    mNameEt.setHint(getString(R.string.phonenumber));
                    mPasswordEt.setHint(getString(R.string.code));
                    mForgetTv.setVisibility(View.VISIBLE);
                    mSendCodeTv.setVisibility(View.GONE);
                    mBottomLl.setVisibility(View.VISIBLE);
                } else {
                    mTitleTv.setText(getString(R.string.vercodelogin));
                    mChangeTv.setText(getString(R.string.passwordlogin));
                    mNameEt.setHint(getString(R.string.phonenumber));
                    mPasswordEt.setHint(getString(R.string.authcode));
                    mForgetTv.setVisibility(View.GONE);
                    mSendCodeTv.setVisibility(View.VISIBLE);
                    mBottomLl.setVisibility(View.VISIBLE);
                    // If the user returns to code mode during a countdown, the label shows the
                    // seconds left, for example 42 plus the suffix; the handler does not count
                    // down while password mode is on.
                    if (canSendCode) {
                        mSendCodeTv.setText(getString(R.string.send));
                    } else {
                        mSendCodeTv.setText(countdownSeconds + getString(R.string.send_time_right));
                    }
                }
                break;
        }
    }

    private void createCountdownTimer() {
        // The task only posts message 1, so the view update runs through the handler's callback
        // rather than on the Timer's background thread.
        countdownTimer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.reportError(e);
                }
            }
        };
    }

    @Override
    public void onEmptyResult(EmptyBean bean) {
        //开始倒计时
        startCountdown();
        showTip(getString(R.string.register_success_hint), 0, 0);
    }

    @Override
    public void showSetPs(SetPsBean bean) {
        // A null result is ignored, so onSetPsSuccess only ever receives a bean.
        if (bean == null) return;
        onSetPsSuccess(bean);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onAuthSuccess(String oauthBean) {
        // Keeps the string the auth helper returns; a failure changes nothing.
        authToken = oauthBean;

    }

    @Override
    public void onAuthFail() {
    }

    @Override
    public void onFailureWithCode(String code, String msg) {
        // A code matching the code_205 string opens SetPasswordActivity of type "forgot", passing
        // the current field text as register_key; any other failure shows msg only when it is not
        // empty, and otherwise shows nothing.
        if (getString(R.string.code_205).equals(code)) {
            startActivity(new Intent(context, SetPasswordActivity.class).putExtra("type", getString(R.string.forgot)).putExtra("register_key", password));
        } else if (StringUtil.isNotEmpty(msg)) {
            showTip(msg, 0, 0);
        }
    }

    @Override
    public void onComplete() {
        // Restores the send button and stops the timer whenever the presenter signals completion.
        resetSendCode();
    }

    /**
     * Message 1 is the once-a-second countdown tick posted by countdownTask.
     */
    public MessageHandler handler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    // While password mode is on, ticks are used up without counting down, so the
                    // countdown pauses rather than running on.
                    if (passwordLogin) {
                        return false;
                    }
                    // Worked example: startCountdown shows 60, ticks 1 to 60 show 59 down to 0,
                    // and the 61st tick finds 0 and resets the button.
                    if (countdownSeconds == 0) {
                        resetSendCode();
                        return false;
                    }
                    // The pre-decrement lowers the counter before it is formatted, so the first
                    // tick shows 59.
                    String time = --countdownSeconds + getString(R.string.send_time_right);
                    mSendCodeTv.setText(time);
                }
            } catch (Exception e) {
                MyApplication.logError(e);
            }
            return false;
        }
    });

    private void showAgreementLinks() {
        String guide1 = getString(R.string.agree_content1), guide2 = getString(R.string.agree_content2), service_ag = getString(R.string.user_agreement),
                privacy_ag = getString(R.string.privacy_agreement);
        // The full text is guide1, service, guide2, privacy; with lengths 4, 6, 1 and 6, the first
        // span covers [4,10) and the second covers [11,17).
        final String hint = guide1 + service_ag + guide2 + privacy_ag;
        final SpannableString word = new SpannableString(hint);
        word.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type_user)).putExtra("title", getString(R.string.service_ag)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline and draws the span in baseColor.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, guide1.length(), guide1.length() + service_ag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span starts after guide1, the service text and guide2, and runs to the end of the
        // text, so it covers exactly the privacy text.
        word.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type_privacy)).putExtra("title", getString(R.string.privacy_ag)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        }, guide1.length() + service_ag.length() + guide2.length(), hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgree1Tv.setText(word);
        // ClickableSpan.onClick fires only with LinkMovementMethod set, and the transparent
        // highlight hides the background shown while a link is pressed.
        mAgree1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        mAgree1Tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    private void resetSendCode() {
        // Returns early when the view is not bound, so a late callback cannot touch a missing
        // view.
        if (mSendCodeTv == null) return;
        mSendCodeTv.setTextColor(getColorCompat(R.color.baseColor));
        mSendCodeTv.setText(getString(R.string.send));
        // Stops the timer and its task, then restores 60 and canSendCode so that the send button
        // accepts taps again.
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTask != null) countdownTask.cancel();
        countdownSeconds = 60;
        canSendCode = true;
    }

    private void startCountdown() {
        // The gray color marks the button as unavailable, and the label starts from the current
        // count, which is 60 after a reset.
        mSendCodeTv.setTextColor(getColorCompat(R.color.base_gray));
        mSendCodeTv.setText(countdownSeconds
                + getString(R.string.send_time_right));
        // Cancels any running timer first, so that two timers never post ticks at once and run the
        // count down twice as fast.
        cancelCountdown();
        createCountdownTimer();
        canSendCode = false;
        // The first tick comes after one second, then one tick follows every second.
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    private void cancelCountdown() {
        // Unlike resetSendCode, this only stops the timer; it leaves the count, label and
        // canSendCode unchanged.
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTask != null) countdownTask.cancel();
    }
}
