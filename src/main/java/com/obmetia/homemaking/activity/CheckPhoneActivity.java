/*
 * Screen where the user enters a phone number and a verification code, asks for the code to be
 * sent, and then moves on to SetPasswordActivity. The intent's "name" extra picks the mode
 * (forgot-password, register or binding). The mode sets the title, the button text and whether the
 * agreement row is shown, and later decides which presenter call is made and which extras go to
 * SetPasswordActivity. Text watchers keep phone and password in step with the two inputs, onClick
 * checks them before calling the presenter, and the ForgetPasswordView callbacks react to the
 * outcome. After a send succeeds, a java.util.Timer posts one message per second to handler, which
 * counts the send button down and resets it at zero.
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
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.bean.ForgetBean;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.presenter.CheckPhonePresenter;
import com.obmetia.homemaking.utils.base.MyUtil;
import com.obmetia.homemaking.utils.base.StringUtil;

import app.core.util.handler.MessageHandler;
import app.mvp.view.ForgetPasswordView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 检测手机号
 */

public class CheckPhoneActivity extends BaseActivity<CheckPhonePresenter<ForgetPasswordView>, ForgetPasswordView> implements ForgetPasswordView {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.name_et)
    public EditText mNameEt;
    @BindView(R.id.password_et)
    public EditText mPasswordEt;
    @BindView(R.id.sendCode_tv)
    public TextView mSendCodeTv;
    @BindView(R.id.next_btn)
    public Button mNextBtn;
    @BindView(R.id.statusBarView)
    public StatusBarView mStatusBarView;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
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
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.password_ll)
    public RelativeLayout mPasswordLl;
    @BindView(R.id.agree1_tv)
    public TextView mAgree1Tv;
    @BindView(R.id.agree_img)
    public ImageView mAgreeImg;
    @BindView(R.id.agree_ll)
    public LinearLayout mAgreeLl;
    /**
     * Holds the phone input with spaces removed, so "12 34" is kept as "1234".
     */
    public String phone;
    /**
     * Holds the raw text of password_et, which is checked against the register_code_hint tip and
     * forwarded as "register_key".
     */
    public String password;
    /**
     * Mode string taken from the intent's "name" extra and compared against resource strings
     * throughout.
     */
    public String action;
    public String type;
    public String id;
    /**
     * Toggled by agree_img; registration refuses to continue while it is false.
     */
    public boolean agreed;
    /**
     * Seconds left on the send-code countdown; it stays 60 until the first tick, one second after
     * start, and goes back to 60 on reset.
     */
    public int countdown = 60;
    /**
     * Cleared when a countdown starts and set again by resetSendButton.
     */
    public boolean canSendCode = true;
    /**
     * Recreated by createCountdownTimer on each start, because a cancelled Timer cannot take new
     * tasks.
     */
    public Timer timer;
    public TimerTask timerTask;

    // Receives one tick per second while the send-code countdown is running
    public MessageHandler handler = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Only what == 1 is a countdown tick; the TimerTask sends nothing else.
                if (msg.what == 1) {
                    // Pre-decrement means the label shows 59 down to 0 over 60 ticks, and the tick
                    // after the one that shows 0 resets the button.
                    if (countdown == 0) {
                        resetSendButton();
                    } else {
                        mSendCodeTv.setText(--countdown + CheckPhoneActivity.this.getString(R.string.send_time_right));
                    }
                }
            } catch (Exception e) {
                MyApplication.logError(e);
            }
            return false;
        }
    });

    @Override
    public void init() throws Exception {
        super.init();
        Intent intent = getIntent();
        action = MyUtil.isNotEmptyString(intent.getStringExtra("name"));
        type = MyUtil.isNotEmptyString(intent.getStringExtra("type"));
        id = MyUtil.isNotEmptyString(intent.getStringExtra("id"));
        // Forgot-password and register share the title and "next" text, but only forgot-password
        // hides the agreement row, since that mode never checks agreed.
        if (getString(R.string.forgetPs).equals(action) || getString(R.string.regist).equals(action)) {
            mTitleTv.setText(getString(R.string.checkPhone_title));
            mNextBtn.setText(getString(R.string.next));
            if (getString(R.string.forgetPs).equals(action)) {
                mAgreeLl.setVisibility(View.GONE);
            }
        } else if (getString(R.string.checkPhone_binding_title).equals(action)) {
            mTitleTv.setText(getString(R.string.checkPhone_binding_title));
            mNextBtn.setText(getString(R.string.confirm));
        }
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Spaces are removed before validation, so a number typed in groups still
                    // passes MyUtil.isPhoneNumber.
                    phone = charSequence.toString().replace(" ", "");
                    // An empty field updates phone but leaves the previously stored preference
                    // untouched.
                    if (StringUtil.isNotEmpty(phone)) {
                        PreferencesUtil.writePreferences(context, "user", "phone", phone);
                    }
                } catch (Exception e) {
                    MyApplication.logError(e);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    password = charSequence.toString();
                    // Only non-empty input is stored, and the stored value is
                    // StringUtil.hashPassword's result, not the typed text.
                    if (!"".equals(password)) {
                        PreferencesUtil.writePreferences(context, "user", "password", StringUtil.hashPassword(password));
                    }
                } catch (Exception e) {
                    MyApplication.logError(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        showAgreementLinks();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up every view
        // in the window's decor view.
        setContentView(R.layout.activity_checkphone);
        ButterKnife.bind(this);
    }

    @Override
    public CheckPhonePresenter createPresenter() {
        return new CheckPhonePresenter<>();
    }

    @OnClick({R.id.back_img, R.id.sendCode_tv, R.id.next_btn, R.id.agree_img})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener installed by the
        // binding class.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.sendCode_tv:
                // The send request needs a valid phone number; phone is null until the user types,
                // and the check is left to MyUtil.isPhoneNumber.
                if (!MyUtil.isPhoneNumber(phone)) {
                    showTip(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                // Any value below 60 means a countdown is under way, so further send taps are
                // ignored until resetSendButton restores 60.
                if (countdown < 60) {
                    return;
                }
                // All three modes issue the same presenter.register(phone) request.
                if (getString(R.string.forgetPs).equals(action)) {
                    presenter.register(phone);
                } else if (getString(R.string.regist).equals(action)) {
                    presenter.register(phone);
                } else if (getString(R.string.checkPhone_binding_title).equals(action)) {
                    presenter.register(phone);
                }
                break;
            case R.id.next_btn:
                // The keyboard is closed first, so a failed check below still leaves the tip
                // visible.
                MyUtil.closeKeyboard(this);
                if (!MyUtil.isPhoneNumber(phone)) {
                    showTip(getString(R.string.phonenumber), 0, 0);
                    return;
                }
                if (!StringUtil.isNotEmpty(password)) {
                    showTip(getString(R.string.register_code_hint), 0, 0);
                    return;
                }
                if (getString(R.string.forgetPs).equals(action)) {
                    // The last argument tells checkPhoneCode which flow is running: 2 for
                    // forgot-password and 1 for register.
                    presenter.checkPhoneCode(phone, password, 2);
                } else if (getString(R.string.regist).equals(action)) {
                    // Registration also needs the agreement toggle on; forgot-password skips this
                    // check.
                    if (!agreed) {
                        showTip(getString(R.string.register_isAgree_hint), 0, 0);
                        return;
                    } else {
                        presenter.checkPhoneCode(phone, password, 1);
                    }
                } else if (getString(R.string.checkPhone_binding_title).equals(action)) {
                }
                break;
            case R.id.agree_img:
                // The icon mirrors agreed after each toggle, so a double toggle returns to the
                // unselected drawable.
                agreed = !agreed;
                if (agreed) {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_t));
                } else {
                    mAgreeImg.setImageDrawable(getResources().getDrawable(R.drawable.app_icon_selecte_not));
                }
                break;
        }
    }

    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
        // Pending ticks are dropped and the timer is cancelled, so nothing touches the views once
        // the base class clears its handlers.
        handler.removeCallbacksAndMessages(null);
        stopCountdown();
    }

    private void showAgreementLinks() {
        String agree_content1 = getString(R.string.agree_content1);
        String user_agreement = getString(R.string.user_agreement);
        String agree_content2 = getString(R.string.agree_content2);
        String privacy_agreement = getString(R.string.privacy_agreement);
        // The four strings are joined in this order, and the span offsets below are computed from
        // their lengths.
        String content = agree_content1 + user_agreement + agree_content2 + privacy_agreement;
        SpannableString spannString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, SinglePageActivity.class).putExtra("type", getString(R.string.singlePage_type_user)).putExtra("title", getString(R.string.service_ag)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default underline and link colour, so the clickable part is drawn in
                // baseColor only.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.baseColor));
                ds.clearShadowLayer();
            }
        };
        // Covers user_agreement, e.g. with lengths 4, 6, 1 and 6 the first span is [4, 10) and the
        // second is [11, 17) of 17 characters.
        spannString.setSpan(clickableSpan, agree_content1.length(), agree_content1.length() + user_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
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
        };
        spannString.setSpan(clickableSpan1, agree_content1.length() + user_agreement.length() + agree_content2.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgree1Tv.setText(spannString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mAgree1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection colour that flashes when a span is tapped.
        mAgree1Tv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onFailureWithCode(String code, String msg) {
        // A failure whose code equals the regist_next string is treated as permission to continue,
        // not as an error.
        if (getString(R.string.regist_next).equals(code)) {
            goToSetPassword();
        } else {
            showTip(msg, 0, 0);
        }
    }

    @Override
    public void onComplete() {
        // Resets the send button and countdown.
        resetSendButton();
    }

    @Override
    public void showForgetResult(ForgetBean bean) {
        goToSetPassword();
    }

    @Override
    public void showVerifyResult(EmptyBean pasteBean) {
        goToSetPassword();
    }

    @Override
    public void onEmptyResult(EmptyBean pasteBean) {
        // A successful send both starts the countdown and shows the success tip.
        startCountdown();
        showTip(getString(R.string.register_success_hint), 0, 0);
    }

    private void goToSetPassword() {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        // Forgot-password and register pass the typed code as "register_key"; the binding mode
        // passes only the "forgot" type.
        if (getString(R.string.forgetPs).equals(action)) {
            intent.putExtra("type", getString(R.string.forgot));
            intent.putExtra("register_key", password);
        } else if (getString(R.string.regist).equals(action)) {
            intent.putExtra("type", getString(R.string.register));
            intent.putExtra("register_key", password);
        } else if (getString(R.string.checkPhone_binding_title).equals(action)) {
            intent.putExtra("type", getString(R.string.forgot));
        }
        startActivity(intent);
        // This activity is closed, so going back from SetPasswordActivity skips this screen.
        finishActivity();
    }

    private void resetSendButton() {
        mSendCodeTv.setTextColor(getColorCompat(R.color.baseColor));
        mSendCodeTv.setText(getString(R.string.send));
        // Null checks cover a reset that happens before any countdown has created the timer.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Restoring 60 reopens the send button, since onClick treats values below 60 as busy.
        countdown = 60;
        canSendCode = true;
    }

    /**
     * createCountdownTimer must run before schedule because it creates a fresh Timer and TimerTask.
     * A cancelled Timer or task cannot be scheduled again.
     */
    private void startCountdown() {
        mSendCodeTv.setTextColor(getColorCompat(R.color.base_gray));
        // Shows the starting value at once, because the first tick comes only after a 1000 ms
        // delay.
        mSendCodeTv.setText(countdown + getString(R.string.send_time_right));
        createCountdownTimer();
        canSendCode = false;
        // The task repeats every 1000 ms after a first delay of 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void stopCountdown() {
        // Both are cancelled, but countdown and the label are left as they are.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    private void createCountdownTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // TimerTask.run executes on the Timer's own background thread, so the view
                    // update is handed to handler rather than done here.
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    MyApplication.reportError(e);
                }
            }
        };
    }
}
