package com.obmetia.homemaking;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.homemaking.activity.LoginActivity;
import com.obmetia.homemaking.activity.MainActivity;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        releaseClickGuards();
    }

    /**
     * Lets the next click through the app's double-click guard (500 ms on the sandbox clock) and the picture
     * selector's (800 ms of wall clock): both keep the last click's time in a static, which outlives a test
     * while the sandbox clock starts again.
     */
    public static void releaseClickGuards() {
        try {
            Field appGuard = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            appGuard.setAccessible(true);
            appGuard.setLong(null, -NoDoubleClickUtils.MIN_CLICK_DELAY_TIME);
            Field selectorGuard = DoubleUtils.class.getDeclaredField("lastClickTime");
            selectorGuard.setAccessible(true);
            selectorGuard.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper 600 ms on, past the app's double-click guard. */
    public static void idlePastClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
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

    /** Clicks a view guarded by NoDoubleClickUtils, after the guard's interval has passed. */
    public static void clickGuarded(Activity activity, int id) {
        idlePastClickGuard();
        click(activity, id);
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

    /** Logs in on the real login screen and opens the main screen it starts, the privacy notice accepted, once the user info is in. */
    public static MainActivity mainAs(String phone, String password) {
        MainActivity main = (MainActivity) next(loginAs(phone, password));
        acceptPrivacy();
        waitUntil(() -> main.fragments != null);
        return main;
    }

    /** Opens the app's main screen on the Mine tab, once the page shows the session's user. */
    public static MainActivity openMine() {
        MainActivity main = launch(MainActivity.class);
        acceptPrivacy();
        waitUntil(() -> main.mineFragment != null);
        click(main, R.id.me_rb);
        waitUntil(() -> !text(main, R.id.nickname_tv).isEmpty());
        return main;
    }

    /** Accepts the privacy notice the main screen shows on the first run, if it shows. */
    public static void acceptPrivacy() {
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing() && privacy.findViewById(R.id.text_sure) != null) {
            privacy.findViewById(R.id.text_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The test's own purchase of a VIP plan for the logged-in user, paid as the pay provider would report it. */
    public void buyVip() throws Exception {
        // answers the app asked for before the purchase would otherwise land after it and store the old VIP state
        settle();
        post("user/vipRecharge", MyApplication.getAuthorization(), "vip_id=1&pay_type=1");
        backend.completePayment(backend.lastOrderId());
    }

    /** A form POST to the backend stand-in with the token (none when null); answers its envelope {code, message, data}. */
    public JsonObject post(String path, String token, String form) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        post.setDoOutput(true);
        if (token != null) post.setRequestProperty("token", token);
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, laid out as on a phone screen with the row in view, once the click guard's interval has passed. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idlePastClickGuard();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idlePastClickGuard();
    }

    public static void clickInRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        idlePastClickGuard();
    }

    /** Hands the screen the gallery's answer, as PictureSelector returns it. */
    public static void pickFromGallery(Activity activity, List<LocalMedia> media) {
        // the started-for-result queue is the app's, so it also holds permission requests and earlier screens
        ShadowActivity.IntentForResult picker = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().startsWith("com.luck.picture")) {
                picker = started;
            }
        }
        assertNotNull("no gallery opened", picker);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(media)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first wheel of the open picker (a bottom dialog). */
    public static NumberPicker wheel() {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, v -> true);
    }

    /** Confirms the open picker's choice. */
    public static void confirmPicker() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, v -> "确定".contentEquals(v.getText())).performClick();
        idlePastClickGuard();
    }

    /** The first view of the type under root that matches. */
    public static <V extends View> V find(View root, Class<V> type, Predicate<V> matches) {
        if (type.isInstance(root) && matches.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, matches);
                if (found != null) return found;
            }
        }
        return null;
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
