/*
 * Checks the account jobs reached from the Mine tab: editing the display name and avatar, changing
 * the password, calling customer service, the settings screen and logging out. Most tests log in
 * through mineTab or settings and then drive the screens the way a user would. Results are checked
 * in three places: the toasts, the views, and the "user" preferences read through pref.
 * Server-backed steps end with a waitUntil on some observable effect before any assertion runs.
 * The log-out test then relaunches the main screen to show which state survives a log-out.
 */
package com.obmetia.homemaking.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.ChangePsActivity;
import com.obmetia.homemaking.activity.LoginActivity;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.PersonSettingActivity;
import com.obmetia.homemaking.activity.SettingActivity;

import app.dialog.PersonalInfoDialog;
import app.ui.dialog.MessageDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/** The Mine tab's account jobs: name and avatar, password, customer service, settings, log out. */
public class ProfileSettingsTest extends AppTestBase {

    /**
     * Reads from the "user" preferences, where the screens under test store the nickname, avatar
     * address and password hash; assertions compare against this store rather than only against
     * views.
     */
    private static String pref(String key) {
        return PreferencesUtil.readPreferences(RuntimeEnvironment.getApplication(), "user", key);
    }

    /** Logs in on the login screen, opens the main screen it starts (accepting the privacy guide) and shows the Mine tab. */
    private static MainActivity mineTab(String phone, String password) {
        MainActivity main = mainAs(phone, password);
        click(main, R.id.me_rb);
        return main;
    }

    /**
     * Goes one screen past mineTab by tapping the gear icon. The next started activity is cast to
     * SettingActivity, so a wrong destination fails with a ClassCastException.
     */
    private static SettingActivity settings(String phone, String password) {
        MainActivity main = mineTab(phone, password);
        clickGuarded(main, R.id.setting_iv);
        return (SettingActivity) next(main);
    }

    @Test
    public void editNameAndAvatar() throws Exception {
        // The account starts with a known display name, which is checked before it is edited.
        MainActivity main = mineTab("13800000001", "customer123");
        clickGuarded(main, R.id.header_ll);
        PersonSettingActivity person = (PersonSettingActivity) next(main);
        assertEquals("张女士", text(person, R.id.name_et));
        // The avatar address is captured before editing so the last check can prove it changed,
        // not merely that some address exists.
        String oldAvatar = pref("avatar_upload");

        click(person, R.id.head_ll);
        // The picker hands back the picked image as PictureSelector does on Android 10+: a content URI and its sandbox copy.
        File picked = new File(person.getCacheDir(), "picked.png");
        // The file has to exist on disk because setAndroidQToPath points the picked media at it.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        media.setAndroidQToPath(picked.getPath());
        media.setMimeType("image/png");
        pickFromGallery(person, List.of(media));

        type(person, R.id.name_et, "王女士");
        click(person, R.id.commit_tv);
        // While the avatar uploads, the loading dialog shows with its animation running.
        assertTrue(person.loadingDialog.isShowing() && person.loadingDialog.animation.isRunning());
        // Polling the stored nickname waits until the whole save has finished; without it, the
        // toast and avatar checks below would race the upload.
        waitUntil(() -> "王女士".equals(pref("nickname")));
        assertEquals(person.getString(R.string.save_succ), lastToast());
        // Passes only if the stored address is non-empty and differs from oldAvatar, so an empty
        // value and an unchanged one both fail.
        assertFalse(pref("avatar_upload").isEmpty() || pref("avatar_upload").equals(oldAvatar));
    }

    @Test
    public void changePassword() throws Exception {
        SettingActivity settings = settings("13800000001", "customer123");
        clickGuarded(settings, R.id.changePs_ll);
        Activity changePs = next(settings);
        type(changePs, R.id.original_et, "customer123");
        type(changePs, R.id.new_et, "changed456");
        type(changePs, R.id.again_et, "changed456");
        clickGuarded(changePs, R.id.commit_tv);
        // A successful change finishes the screen, so isFinishing is the signal that the server
        // accepted it.
        waitUntil(changePs::isFinishing);
        assertEquals(changePs.getString(R.string.save_succ), lastToast());
        // Kept as a salted SHA-256 hash, never as the password itself.
        String[] kept = pref("password").split(":");
        // The digest is recomputed as SHA-256 over the salt bytes followed by the UTF-8 bytes of
        // the new password. Equal arrays show that this password, with that salt, produced the
        // stored hash.
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(Base64.decode(kept[0], Base64.NO_WRAP));
        assertArrayEquals(sha.digest("changed456".getBytes(StandardCharsets.UTF_8)), Base64.decode(kept[1], Base64.NO_WRAP));
    }

    @Test
    public void changePasswordChecks() {
        // The change screen is launched directly after logging in, since only its local checks and
        // one server reply are under test here.
        loginAs("13800000001", "customer123");
        ChangePsActivity changePs = launch(ChangePsActivity.class);
        // With all three fields empty, the first check to fail is the original password. Each
        // later step fills one more field to reach the next message: original, new, confirmation,
        // then mismatch.
        clickGuarded(changePs, R.id.commit_tv);
        assertEquals(changePs.getString(R.string.changeps_original_hint), lastToast());
        type(changePs, R.id.original_et, "customer123");
        clickGuarded(changePs, R.id.commit_tv);
        assertEquals(changePs.getString(R.string.changeps_new_hint), lastToast());
        type(changePs, R.id.new_et, "changed456");
        clickGuarded(changePs, R.id.commit_tv);
        assertEquals(changePs.getString(R.string.changeps_again_hint), lastToast());
        // changed457 differs from the new password by one character, which is enough to trigger
        // the mismatch message.
        type(changePs, R.id.again_et, "changed457");
        clickGuarded(changePs, R.id.commit_tv);
        assertEquals(changePs.getString(R.string.hint_password_inconformity), lastToast());

        // A wrong original password is refused by the server, whose message is shown.
        type(changePs, R.id.original_et, "customer000");
        // The confirmation is set back to match, so every local check passes and the request
        // reaches the server.
        type(changePs, R.id.again_et, "changed456");
        clickGuarded(changePs, R.id.commit_tv);
        waitUntil(() -> "原密码错误".equals(lastToast()));
        // Unlike a successful change, a refusal leaves the screen open for another try.
        assertFalse(changePs.isFinishing());
    }

    @Test
    public void callCustomerService() {
        MainActivity main = mineTab("13800000001", "customer123");
        RecyclerView items = main.findViewById(R.id.mine_item_aboutLive_rv);
        View service = null;
        // Only rows currently laid out are scanned. The last row whose title equals mine_about4 is
        // kept; if none matches, service stays null and the click below throws.
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.title_tv);
            if (main.getString(R.string.mine_about4).equals(title.getText().toString())) service = items.getChildAt(i);
        }
        service.performClick();
        // Idling the main looper runs the work that the click posted, which issues the permission
        // request checked next.
        shadowOf(Looper.getMainLooper()).idle();
        // First call: the app asks for the phone permission, then dials once it is granted.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric records a permission request without calling back, so the test grants the
        // permission and calls the callback itself with request code 1 and a granted result.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void settingsClearCacheUpdateAndVersion() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 3 × 1024 = 3072 zero bytes into the cache directory before settings opens, so
            // the size it shows cannot be 0K.
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = settings("13800000001", "customer123");
        assertEquals("1.4", text(settings, R.id.version_tv));
        assertFalse("0K".equals(text(settings, R.id.cache_tv)));

        clickGuarded(settings, R.id.clearCache_ll);
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        // The confirmation is the latest dialog; pressing its OK button runs the clear.
        confirm.getOkButton().performClick();
        assertFalse(cached.exists());
        assertEquals("0K", text(settings, R.id.cache_tv));
        clickGuarded(settings, R.id.update_ll);
        // The update check reports that no newer version is available.
        assertEquals(settings.getString(R.string.update_no_hint), lastToast());
    }

    @Test
    public void logOutBackToNewUserTabs() {
        // A nanny account is used because its tabs differ: the seek tab is hidden, which the
        // relaunch below has to undo.
        MainActivity nannyMain = mineTab("13900000002", "nanny123");
        assertEquals(View.GONE, nannyMain.findViewById(R.id.babySitter_rb).getVisibility());
        clickGuarded(nannyMain, R.id.setting_iv);
        SettingActivity settings = (SettingActivity) next(nannyMain);
        clickGuarded(settings, R.id.exit_tv);
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        confirm.getOkButton().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Both the settings screen and the main screen beneath it must finish, so no logged-in
        // screen stays on the back stack.
        assertTrue(settings.isFinishing() && nannyMain.isFinishing());
        assertTrue(MyApplication.getAuthorization().isEmpty());

        // Opened again the app is as for a new user who has accepted the privacy guide: both tabs, "look for work".
        MainActivity main = launch(MainActivity.class);
        // The privacy guide acceptance survives the log-out, so the dialog does not come back.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PersonalInfoDialog);
        assertEquals(View.VISIBLE, main.findViewById(R.id.babySitter_rb).getVisibility());
        assertEquals(main.getString(R.string.lookWork), text(main, R.id.job_rb));
    }
}
