/*
 * Checks the main screen's first-launch privacy dialog and how its bottom tabs depend on who is
 * logged in. Across these tests currentIndex reads 0 for home, 1 for seek, 2 for work and 3 for
 * mine. openMain marks the guide as accepted in preferences before launching, so the dialog is
 * skipped, and it waits for the tab fragments to be built. The location is faked through a
 * JVM-wide system property, which clearLocation removes after every test so it cannot leak into
 * later ones.
 */
package com.obmetia.homemaking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainActivityTest extends AppTestBase {

    @After
    public void clearLocation() {
        System.clearProperty("homemaking.location.city");
    }

    @Test
    public void privacyDialogCancelClosesLinksOpenPagesConfirmGoesOnAndLocates() {
        // A fresh install has no is_guide entry, so the privacy dialog opens; cancelling it
        // finishes the activity.
        MainActivity first = launch(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_cancel).performClick();
        assertTrue(first.isFinishing());

        // Set before the second launch, so confirming the dialog locates to this city. The
        // trailing 市 is dropped when the city is saved, giving 上海 below.
        System.setProperty("homemaking.location.city", "上海市");
        MainActivity main = launch(MainActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.text_userProtocol).performClick();
        // The user agreement link starts a page with the type extra "1".
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        privacy.findViewById(R.id.text_privacyPolicy).performClick();
        Activity page = next(main);
        assertTrue(page instanceof SinglePageActivity);
        WebView web = page.findViewById(R.id.meetingDetail_ll);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私政策"));

        privacy.findViewById(R.id.text_sure).performClick();
        assertFalse(privacy.isShowing());
        // Waits until the location is stored; the guide flag and the home position label are
        // checked only after that.
        waitUntil(() -> "上海".equals(user("City")));
        assertEquals("1", user("is_guide"));
        assertEquals("上海", main.homeFragment.mPositionTv.getText().toString());
    }

    @Test
    public void loggedOutUserMustLogInForSeekAndJob() {
        MainActivity main = openMain();
        assertTabs(main, View.VISIBLE, "找工作");
        click(main, R.id.babySitter_rb);
        assertEquals("请先登录后再操作", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A refused tab switch leaves the home tab selected.
        assertEquals(0, main.currentIndex);
        // A second tap sends the user to login again, so the refusal is not a one-off.
        click(main, R.id.babySitter_rb);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.job_rb);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.me_rb);
        // The Mine tab needs no login.
        assertEquals(3, main.currentIndex);
    }

    @Test
    public void customerGetsSeekTabAndJobOpensJobSearch() {
        loginAs("13800000001", "customer123");
        MainActivity main = openMain();
        assertTabs(main, View.VISIBLE, "找工作");
        click(main, R.id.babySitter_rb);
        assertEquals(1, main.currentIndex);
        assertFalse(main.seekFragment.isHidden());
        click(main, R.id.job_rb);
        // For a customer, the job button opens a separate search screen instead of switching tabs.
        assertEquals(JobSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nannyGetsWorkTabInsteadOfSeek() {
        loginAs("13900000002", "nanny123");
        MainActivity main = openMain();
        assertTabs(main, View.GONE, "工作");
        // For a nanny, the home header also hides its recommendation list.
        assertEquals(View.GONE, main.homeFragment.headerView.findViewById(R.id.recommend_rv).getVisibility());
        click(main, R.id.job_rb);
        assertEquals(2, main.currentIndex);
        assertFalse(main.workFragment.isHidden());
        assertTrue(main.homeFragment.isHidden());
    }

    /** The main screen once the privacy guide was accepted earlier, with its tabs built and the home tab shown. */
    private static MainActivity openMain() {
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "is_guide", "1");
        MainActivity main = launch(MainActivity.class);
        // fragments is set once the tabs are built. Another 50 ms of main-looper time then lets
        // posted work finish before currentIndex is read.
        waitUntil(() -> main.fragments != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, main.currentIndex);
        return main;
    }

    private static void assertTabs(MainActivity main, int seekVisibility, String jobLabel) {
        assertEquals(seekVisibility, main.findViewById(R.id.babySitter_rb).getVisibility());
        assertEquals(jobLabel, main.mJobRb.getText().toString());
    }

    private static String user(String key) {
        return PreferencesUtil.readPreferences(RuntimeEnvironment.getApplication(), "user", key);
    }
}
