package com.obmetia.homemaking;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.activity.LoginActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app under Robolectric against a fresh backend stand-in on the port the build reserved
 * (surefire passes it, and the app's base URL, as system properties).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(Integer.getInteger("backend.port", 8080));
        // The app keeps its session in statics, which outlive one test in Robolectric's sandbox.
        MyApplication.authorization = null;
        MyApplication.encodedCity = null;
        MyApplication.activityStack = null;
        MyApplication.activityList = null;
        MyApplication.pendingItems = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, letting the app's background calls finish, until done holds (30 s at most). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the app has no request in flight and the main looper has handled the answers. */
    public static void settle() {
        okhttp3.Dispatcher requests = ((okhttp3.OkHttpClient) MyApplication.messageHelper.retrofit.callFactory()).dispatcher();
        for (int quiet = 0; quiet < 3; ) {
            waitUntil(() -> requests.runningCallsCount() == 0);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            quiet = requests.runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    public static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity the given one started last, launched for real. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity started from " + from.getClass().getSimpleName());
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in on the real login screen in password mode; returns that screen. */
    public static LoginActivity loginAs(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.change_tv);
        type(login, R.id.name_et, phone);
        type(login, R.id.password_et, password);
        click(login, R.id.agree_img);
        click(login, R.id.login_btn);
        waitUntil(() -> !MyApplication.getAuthorization().isEmpty());
        return login;
    }

    /** The test's own purchase of a VIP plan for the logged-in user, paid as the pay provider would report it. */
    public void buyVip() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + "user/vipRecharge").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("token", PreferencesUtil.readPreferences(RuntimeEnvironment.getApplication(), "user", "Authorization"));
        try (OutputStream out = post.getOutputStream()) {
            out.write("vip_id=1&pay_type=1".getBytes(StandardCharsets.UTF_8));
        }
        post.getInputStream().close();
        backend.completePayment(backend.lastOrderId());
    }

    /** The text of the last toast, whether a plain one or the app's own toast_common view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.toast_tv);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
