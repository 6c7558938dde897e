/*
 * Drives the app under Robolectric as the nanny account against the test backend: the Job tab's
 * category pages and keyword search, a job's detail with its apply button, the paid employer phone
 * and the contract download, and the orders screen's applied and published tabs. Each test logs in
 * with mainAs, reaches a screen by clicking through from MainActivity or by launching
 * WorkDetailActivity with an id and a type, then polls until the asynchronous load lands before
 * asserting on adapter data, toasts, started intents or notifications. Category pages and order
 * tabs are nested fragments, so page and fragmentOf look through child fragment managers. Backend
 * state carries over between steps, so after an apply, a payment or an accept the test relaunches
 * the screen to read the new state.
 */
package com.obmetia.homemaking.nanny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.OrderActivity;
import com.obmetia.homemaking.activity.OrderDetailForNannyActivity;
import com.obmetia.homemaking.activity.SearchActivity;
import com.obmetia.homemaking.activity.WorkDetailActivity;
import com.obmetia.homemaking.common.base.DownloadService;
import com.obmetia.homemaking.fragment.OrderApplyForNannyFragment;
import com.obmetia.homemaking.fragment.OrderPublishForNannyFragment;
import com.obmetia.homemaking.fragment.WorkListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** A nanny's jobs, applications and interview requests. */
public class NannyWorkJobsTest extends AppTestBase {

    /**
     * The Job tab lists a category's open jobs, another tab another category's; the search screen finds by
     * keyword; a card opens the job.
     */
    @Test
    public void nannyFindsJobsByCategoryAndKeyword() {
        MainActivity main = mainAs("13900000002", "nanny123");
        click(main, R.id.job_rb);
        // The Job tab's work fragment holds one WorkListFragment per category as child fragments;
        // page() finds one by its typeId.
        Fragment work = main.workFragment;
        // Categories and then jobs arrive asynchronously, so the wait first checks that the page
        // exists and has an adapter; otherwise the lambda would throw before the page is built.
        waitUntil(() -> page(work, 1) != null && page(work, 1).adapter != null && page(work, 1).adapter.getData().size() > 0);
        WorkListFragment live = page(work, 1);
        // The backend has exactly one open job in category 1.
        assertEquals(1, live.adapter.getData().size());
        assertEquals("朝阳区望京街道", live.adapter.getData().get(0).getAddress());

        RecyclerView tabs = work.getView().findViewById(R.id.recyclerView);
        // Tab row 2 selects the page whose typeId is 3, so a row position is not the category id.
        clickRow(tabs, 2);
        waitUntil(() -> page(work, 3).adapter != null && page(work, 3).adapter.getData().size() > 0);
        assertEquals("浦东新区张江镇", page(work, 3).adapter.getData().get(0).getAddress());

        work.getView().findViewById(R.id.search_tv).performClick();
        FragmentActivity search = (FragmentActivity) next(main);
        assertTrue(search instanceof SearchActivity);
        // The search screen's first fragment nests category pages the same way, which lets page()
        // work on it too.
        Fragment found = search.getSupportFragmentManager().getFragments().get(0);
        // the category pages are rebuilt each time the categories arrive (asked twice): search on the last ones
        settle();
        EditText input = found.getView().findViewById(R.id.input_et);
        input.setText("望京");
        // The search starts from the keyboard's search action on the field, so the test fires that
        // action directly.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> page(found, 1).adapter.getData().size() > 0);
        assertEquals("朝阳区望京街道", page(found, 1).adapter.getData().get(0).getAddress());
        // Tapping the first result starts WorkDetailActivity; the test reads the started intent
        // and checks its extras: the job id as a String and type 1.
        clickRow(page(found, 1).mRecyclerView, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    /** An open job's detail; applying goes to nanny/wordApply, which then refuses a second application. */
    @Test
    public void nannyViewsAnOpenJobAndApplies() {
        mainAs("13900000002", "nanny123");
        // Job 4 opened with type 1 is an open job, so the apply button shows.
        WorkDetailActivity detail = detail("4", 1);
        assertEquals("浦东新区张江镇", detail.mAddressTv.getText().toString());
        assertEquals("产后26天月嫂服务。", detail.mServeContentTv.getText().toString());
        assertEquals(View.VISIBLE, detail.mApplyTv.getVisibility());
        click(detail, R.id.apply_tv);
        waitUntil(() -> detail.getString(R.string.apply_success).equals(lastToast()));
        // The main looper's clock moves one second so delayed work queued by the first apply runs
        // before the second tap. The server then answers the second apply with its
        // duplicate-application message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(detail, R.id.apply_tv);
        waitUntil(() -> "您已申请过该工作".equals(lastToast()));
    }

    /** Rule: the apply button shows only for a job in status 1, and never on an application's detail. */
    @Test
    public void applyButtonShowsOnlyForAnOpenJob() {
        mainAs("13900000002", "nanny123");
        // Job 2 as type 1 is not in status 1, and job 3 as type 2 is an application's detail; both
        // hide the button.
        assertEquals(View.GONE, detail("2", 1).mApplyTv.getVisibility());
        assertEquals(View.GONE, detail("3", 2).mApplyTv.getVisibility());
    }

    /**
     * The employer's phone and the paid-phone branch: unpaid, the pay dialog orders Nanny/payPhone and the payment stays unpaid;
     * once the test pays the order, the phone is dialled without the dialog.
     */
    @Test
    public void nannyPaysForAnEmployersPhoneThenCallsIt() {
        // CALL_PHONE is granted first, so the phone tap goes straight to dialling and no
        // permission request gets in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        mainAs("13900000002", "nanny123");
        WorkDetailActivity detail = detail("3", 1);
        while (shadowOf(detail).getNextStartedActivity() != null) ;
        click(detail, R.id.phone_ll);
        // Unpaid, the phone tap builds payDialog, and its commit button carries the 9.90 price.
        assertTrue(detail.payDialog.isShowing());
        assertTrue(((TextView) detail.payDialog.findViewById(R.id.commit_tv)).getText().toString().contains("9.90"));
        detail.payDialog.findViewById(R.id.aliPay_ll).performClick();
        detail.payDialog.findViewById(R.id.commit_tv).performClick();
        // The order is created on the server, but the payment does not complete here, so the app
        // shows its failure toast and dials nothing.
        waitUntil(() -> "网络连接出错，支付未完成".equals(lastToast()));
        // lastOrderId is the order that the pay dialog created on the backend.
        String order = backend.lastOrderId();
        assertNotNull(order);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The backend marks that order paid; a fresh detail screen then takes the paid branch.
        backend.completePayment(order);
        WorkDetailActivity again = detail("3", 1);
        click(again, R.id.phone_ll);
        // peek rather than get, so polling does not consume the intent the next line reads.
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent dial = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000006", dial.getDataString());
        // The paid branch dials without ever building payDialog, so the field stays null.
        assertNull(again.payDialog);
    }

    /** The contract is saved to Downloads; the progress notification ends in success. */
    @Test
    public void nannyDownloadsAJobsContract() {
        mainAs("13900000002", "nanny123");
        WorkDetailActivity detail = detail("1", 1);
        // Robolectric has no media store: the Downloads entry the app inserts gets the test's stream.
        ContentResolver resolver = detail.getContentResolver();
        // Sets the id the shadow resolver gives the next insert, so the app's Downloads entry
        // lands at the .../1 URI whose output stream is registered below.
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);
        click(detail, R.id.download_tv);
        Intent start = shadowOf(detail).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // Robolectric records started services instead of running them, so the test builds
        // DownloadService from the captured intent and calls startCommand itself.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls notification 1 until its text reports success, since the download runs off the
        // main thread.
        waitUntil(() -> {
            Notification shown = shadowOf(notifications).getNotification(1);
            return shown != null && "Download Success".contentEquals(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        });
        assertEquals(detail.getString(R.string.download_start), lastToast());
        // The first insert is the Downloads entry: named after the job id (job 1 gives work_1.txt)
        // and placed in the Download folder.
        ContentValues entry = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("work_1.txt", entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Download", entry.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The bytes written to the registered stream are decoded as UTF-8 and must be the contract
        // text for job 1, whose address they contain.
        String contract = new String(saved.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(contract.startsWith("家政服务合同"));
        assertTrue(contract.contains("朝阳区望京街道"));
        // From Android 7 on, a file:// address handed to another app through the notification throws.
        Intent open = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        // The notification's tap intent must carry a content: URI.
        assertEquals("content", open.getData().getScheme());
    }

    /** Mine, the orders screen, the applied tab, an application's detail. */
    @Test
    public void nannyTracksHerApplications() {
        FragmentActivity orders = ordersOf(mainAs("13900000002", "nanny123"));
        RecyclerView tabs = orders.findViewById(R.id.recyclerView);
        // Tab row 1 selects the applied tab.
        clickRow(tabs, 1);
        OrderApplyForNannyFragment applied = fragmentOf(orders, OrderApplyForNannyFragment.class);
        // The nanny has three applications in the fixture, and the first one is job 3's.
        waitUntil(() -> applied.adapter.getData().size() == 3);
        assertEquals("浦东新区张江镇", applied.adapter.getData().get(0).getAddress());
        // clickInRow taps the detail button inside row 0, not the row itself.
        clickInRow(applied.mRecyclerView, 0, R.id.orderDetail_tv);
        WorkDetailActivity detail = (WorkDetailActivity) next(orders);
        assertEquals("3", detail.getIntent().getStringExtra("id"));
        // An application's detail fills applyInfo once it loads, and its fields are checked after
        // that.
        waitUntil(() -> detail.applyInfo != null);
        assertEquals("浦东新区张江镇", detail.mAddressTv.getText().toString());
        assertEquals("照看一岁宝宝，辅食制作。", detail.mServeContentTv.getText().toString());
        assertEquals(View.GONE, detail.mApplyTv.getVisibility());
    }

    /** Mine, the orders screen, the published tab, the requests: call a customer, accept a pending request. */
    @Test
    public void nannyCallsAndAcceptsACustomersInterviewRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        FragmentActivity orders = ordersOf(mainAs("13900000002", "nanny123"));
        OrderPublishForNannyFragment published = fragmentOf(orders, OrderPublishForNannyFragment.class);
        waitUntil(() -> published.adapter.getData().size() == 1);
        // oprate2_tv is the row's second button, which opens that job's interview requests.
        clickInRow(published.mRecyclerView, 0, R.id.oprate2_tv);
        OrderDetailForNannyActivity requests = (OrderDetailForNannyActivity) next(orders);
        waitUntil(() -> requests.applyAdapter.getData().size() == 2);
        assertEquals("张女士", requests.applyAdapter.getData().get(1).getName());
        // The call icon on request row 1 dials that customer's phone.
        clickInRow(requests.mApplyRv, 1, R.id.call_iv);
        Intent dial = shadowOf(requests).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        // right_tv accepts the pending request; the app confirms with its delete_success string.
        clickInRow(requests.mApplyRv, 1, R.id.right_tv);
        waitUntil(() -> requests.getString(R.string.delete_success).equals(lastToast()));
        // Relaunching with the same intent reloads the requests from the server, where the
        // accepted one now has status 2.
        OrderDetailForNannyActivity again = launch(OrderDetailForNannyActivity.class, requests.getIntent());
        waitUntil(() -> again.applyAdapter.getData().size() == 2);
        assertEquals(2, again.applyAdapter.getData().get(1).getStatus());
    }

    /** The nanny's orders screen, opened from the Mine tab. */
    private static FragmentActivity ordersOf(MainActivity main) {
        // The Mine list fills asynchronously, so the wait runs before its first row, the orders
        // entry, is tapped.
        click(main, R.id.me_rb);
        RecyclerView mine = main.mineFragment.getView().findViewById(R.id.mine_item_about_rv);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        clickRow(mine, 0);
        FragmentActivity orders = (FragmentActivity) next(main);
        assertTrue(orders instanceof OrderActivity);
        return orders;
    }

    /**
     * Launches a job detail with the id and type extras and waits until the bottom bar shows,
     * which is taken as the sign that the load finished.
     */
    private static WorkDetailActivity detail(String id, int type) {
        WorkDetailActivity detail = launch(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("id", id).putExtra("type", type));
        waitUntil(() -> detail.mBottomLl.getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * Returns the first child page with the given typeId, or null if none is attached yet;
     * callers' waits check for null for that reason.
     */
    private static WorkListFragment page(Fragment work, int categoryId) {
        for (Fragment fragment : work.getChildFragmentManager().getFragments()) {
            if (fragment instanceof WorkListFragment && ((WorkListFragment) fragment).typeId == categoryId) {
                return (WorkListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Searches only one level down: the children of each top-level fragment. A fragment attached
     * directly to the activity is not matched, and null comes back if nothing fits.
     */
    private static <F extends Fragment> F fragmentOf(FragmentActivity activity, Class<F> type) {
        for (Fragment outer : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : outer.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) return type.cast(fragment);
            }
        }
        return null;
    }
}
