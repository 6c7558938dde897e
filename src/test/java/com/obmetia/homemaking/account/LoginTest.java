package com.obmetia.homemaking.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.CheckPhoneActivity;
import com.obmetia.homemaking.activity.LoginActivity;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.SetPasswordActivity;
import com.obmetia.homemaking.activity.SinglePageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging in by SMS code, by password, registering, resetting a forgotten password, WeChat login, the agreement
 * page, and the checks these screens make.
 */
public class LoginTest extends AppTestBase {

    /** Sends a code from the login screen (code mode) and waits until the countdown has ticked once. */
    private String sendCode(LoginActivity login, String phone) {
        // No change_tv click precedes this, so the login screen is still in its code mode; loginAs
        // clicks change_tv to reach password mode.
        type(login, R.id.name_et, phone);
        click(login, R.id.sendCode_tv);
        // The label starting with "59" means the countdown has begun and ticked once; only then is
        // the toast checked.
        waitUntil(() -> text(login, R.id.sendCode_tv).startsWith("59"));
        assertEquals(login.getString(R.string.register_success_hint), lastToast());
        return backend.lastSmsCode(phone);
    }

    private static Activity nextWhenStarted(Activity from) {
        // The next screen starts only after a background answer arrives, and next() fails at once
        // when no intent is queued yet, so the wait comes first.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Sets the password twice on the set-password screen; the user is then logged in on the main screen. */
    private static void setPasswordLogsIn(Activity setPassword, String password) {
        type(setPassword, R.id.password_et, password);
        type(setPassword, R.id.password_et2, password);
        click(setPassword, R.id.next_btn);
        // Authorization turning non-empty marks the login as done; only then is MainActivity
        // expected among the started activities.
        waitUntil(() -> !MyApplication.getAuthorization().isEmpty());
        assertTrue(next(setPassword) instanceof MainActivity);
    }

    @Test
    public void codeLoginWithCountdown() {
        LoginActivity login = launch(LoginActivity.class);
        String code = sendCode(login, "13800000001");
        // While the countdown runs a second send is refused: no new code goes out.
        click(login, R.id.sendCode_tv);
        // Waiting until "58" gives a refused send the time to reach the backend if it had gone
        // out; the code on record is still the first one.
        waitUntil(() -> text(login, R.id.sendCode_tv).startsWith("58"));
        assertEquals(code, backend.lastSmsCode("13800000001"));

        // In code mode the password field carries the SMS code.
        type(login, R.id.password_et, code);
        click(login, R.id.agree_img);
        click(login, R.id.login_btn);
        waitUntil(() -> !MyApplication.getAuthorization().isEmpty());
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void code205LeadsToSetPasswordThenLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        String code = sendCode(login, "13900000003");
        type(login, R.id.password_et, code);
        click(login, R.id.agree_img);
        click(login, R.id.login_btn);
        // The set-password screen opens only once the login answer arrives, hence the waiting
        // variant of next().
        Activity setPassword = nextWhenStarted(login);
        assertTrue(setPassword instanceof SetPasswordActivity);

        setPasswordLogsIn(setPassword, "nanny333");
    }

    @Test
    public void passwordLogin() {
        // loginAs already waits for the authorization, so the started screen can be taken at once.
        LoginActivity login = loginAs("13800000001", "customer123");
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void loginChecksPhoneAgreementAndPassword() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.change_tv);
        // Ten digits, one short, fail the phone check first, before the agreement or the password
        // is looked at.
        type(login, R.id.name_et, "1380000000");
        type(login, R.id.password_et, "customer123");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.phonenumber), lastToast());

        // The spaced form gets past the phone check, as the next toast is the agreement one.
        type(login, R.id.name_et, "138 0000 0001");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.register_isAgree_hint), lastToast());

        click(login, R.id.agree_img);
        type(login, R.id.password_et, "");
        click(login, R.id.login_btn);
        // An empty password in password mode gives the R.string.code toast.
        assertEquals(login.getString(R.string.code), lastToast());

        type(login, R.id.password_et, "wrong");
        click(login, R.id.login_btn);
        // A wrong password reaches the backend, so its toast arrives only after the call and is
        // awaited rather than asserted at once.
        waitUntil(() -> "账号或密码错误".equals(lastToast()));
        assertTrue(MyApplication.getAuthorization().isEmpty());
        // None of the four failed tries started any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerThenLoggedIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.click_tv);
        Activity checkPhone = next(login);
        assertTrue(checkPhone instanceof CheckPhoneActivity);
        type(checkPhone, R.id.name_et, "13700000009");
        // CheckPhoneActivity's clicks pass the double-click guard, so each one waits past its
        // interval; a plain click within 500 ms of the last would be dropped.
        clickGuarded(checkPhone, R.id.sendCode_tv);
        // The send is asynchronous, so the test waits until the backend holds a code for the
        // phone.
        waitUntil(() -> backend.lastSmsCode("13700000009") != null);
        type(checkPhone, R.id.password_et, backend.lastSmsCode("13700000009"));
        clickGuarded(checkPhone, R.id.agree_img);
        clickGuarded(checkPhone, R.id.next_btn);
        Activity setPassword = nextWhenStarted(checkPhone);
        assertTrue(setPassword instanceof SetPasswordActivity);

        setPasswordLogsIn(setPassword, "new12345");
    }

    @Test
    public void checkPhoneChecksPhoneCodeAndAgreement() {
        // Launched directly, with a name extra of R.string.regist.
        Activity checkPhone = launch(CheckPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckPhoneActivity.class)
                .putExtra("name", RuntimeEnvironment.getApplication().getString(R.string.regist)));
        type(checkPhone, R.id.name_et, "2380000000");
        clickGuarded(checkPhone, R.id.sendCode_tv);
        // The phone check runs before any request, so the toast is there at once and no code
        // reaches the backend.
        assertEquals(checkPhone.getString(R.string.phonenumber), lastToast());
        assertNull(backend.lastSmsCode("2380000000"));

        type(checkPhone, R.id.name_et, "13700000009");
        clickGuarded(checkPhone, R.id.next_btn);
        // With a valid phone, the empty code field is the next check that fails.
        assertEquals(checkPhone.getString(R.string.register_code_hint), lastToast());

        type(checkPhone, R.id.password_et, "123456");
        clickGuarded(checkPhone, R.id.next_btn);
        // With a code but no agreement tick, the agreement hint shows and no screen opens.
        assertEquals(checkPhone.getString(R.string.register_isAgree_hint), lastToast());
        assertNull(shadowOf(checkPhone).getNextStartedActivity());
    }

    @Test
    public void setPasswordChecksEmptyAndMismatch() {
        Activity setPassword = launch(SetPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("type", RuntimeEnvironment.getApplication().getString(R.string.register)).putExtra("register_key", "123456"));
        // Both fields empty give the same R.string.code toast as the login screen's empty
        // password.
        click(setPassword, R.id.next_btn);
        assertEquals(setPassword.getString(R.string.code), lastToast());
        type(setPassword, R.id.password_et, "abc123");
        click(setPassword, R.id.next_btn);
        assertEquals(setPassword.getString(R.string.codeAgain), lastToast());
        type(setPassword, R.id.password_et2, "abc124");
        click(setPassword, R.id.next_btn);
        // abc123 against abc124 gives the mismatch hint, and none of the three tries logs in.
        assertEquals(setPassword.getString(R.string.hint_password_inconformity), lastToast());
        assertTrue(MyApplication.getAuthorization().isEmpty());
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.change_tv);
        click(login, R.id.forget_tv);
        Activity checkPhone = next(login);
        // The reset flow hides the agreement row, so, unlike registering, no agree_img click comes
        // before next_btn.
        assertEquals(View.GONE, checkPhone.findViewById(R.id.agree_ll).getVisibility());
        type(checkPhone, R.id.name_et, "13800000001");
        clickGuarded(checkPhone, R.id.sendCode_tv);
        waitUntil(() -> backend.lastSmsCode("13800000001") != null);
        type(checkPhone, R.id.password_et, backend.lastSmsCode("13800000001"));
        clickGuarded(checkPhone, R.id.next_btn);
        Activity setPassword = nextWhenStarted(checkPhone);
        assertTrue(setPassword instanceof SetPasswordActivity);

        setPasswordLogsIn(setPassword, "reset999");
    }

    @Test
    public void agreementLinkShowsThePage() {
        LoginActivity login = launch(LoginActivity.class);
        TextView agreement = login.findViewById(R.id.agree1_tv);
        Spanned text = (Spanned) agreement.getText();
        // The link is a span inside the text, so the first ClickableSpan's onClick is called
        // directly to open the page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        Activity page = next(login);
        assertTrue(page instanceof SinglePageActivity);
        assertEquals(login.getString(R.string.service_ag), text(page, R.id.toolbar_title));
        WebView web = page.findViewById(R.id.meetingDetail_ll);
        // The page's content is loaded later through loadDataWithBaseURL, so the test waits for
        // that call before checking the HTML.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }

    @Test
    public void weChatLoginSaysWeChatIsMissing() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.wechatlogin_img);
        // No WeChat client is installed in the sandbox, so the screen shows this toast and stays
        // open.
        assertEquals("手机中没有安装微信客户端!", lastToast());
        assertFalse(login.isFinishing());
    }
}
