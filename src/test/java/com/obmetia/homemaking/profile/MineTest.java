package com.obmetia.homemaking.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.CommentDetailActivity;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.MyCommentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ChangeStatusDialog;
import backend.Backend;

/** J32 the Mine page, J30 the work status, J31 my comments and the appeal. */
public class MineTest extends AppTestBase {

    @Before
    public void releaseClickGuard() throws Exception {
        forgetLastClick();
    }

    /**
     * NoDoubleClickUtils keeps the last click's time in a static, which outlives a test while the
     * clock starts again: a click early in a test could be taken for a repeat of one in the last.
     */
    static void forgetLastClick() throws Exception {
        Field lastClickTime = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, -NoDoubleClickUtils.MIN_CLICK_DELAY_TIME);
    }

    @Test
    public void minePageForLoggedOutCustomerAndNanny() throws Exception {
        MainActivity main = openMine();
        assertEquals("未登录", text(main, R.id.nickname_tv));
        assertEquals(View.GONE, main.findViewById(R.id.vip_rl).getVisibility());
        assertEquals(Arrays.asList("我的订单", "发布需求"), titles(main, R.id.mine_item_about_rv));
        assertEquals(Arrays.asList("我要求职", "联系客服"), titles(main, R.id.mine_item_aboutLive_rv));

        loginAs("13800000001", "customer123");
        buyVip();
        MainActivity customer = openMine();
        assertEquals("张女士", text(customer, R.id.nickname_tv));
        assertEquals(View.VISIBLE, customer.findViewById(R.id.vip_rl).getVisibility());
        String vipEnd = post(backend, "user/userInfo", "").getAsJsonObject("userInfo").get("vip_end_at").getAsString();
        assertTrue(text(customer, R.id.vip_time_tv).startsWith("会员到期时间："));
        assertTrue(text(customer, R.id.vip_time_tv).endsWith(vipEnd));
        assertEquals("立即续费", text(customer, R.id.vip_buy_tv));
        assertEquals(View.GONE, customer.findViewById(R.id.tag_ll).getVisibility());
        assertEquals(Arrays.asList("我的订单", "发布需求"), titles(customer, R.id.mine_item_about_rv));

        // the customer's session ends as a logout leaves it, then the nanny logs in
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "Authorization", "");
        MyApplication.authorization = "";
        loginAs("13900000002", "nanny123");
        MainActivity nanny = openMine();
        assertEquals("李阿姨", text(nanny, R.id.nickname_tv));
        assertEquals(View.GONE, nanny.findViewById(R.id.vip_rl).getVisibility());
        assertEquals(View.VISIBLE, nanny.findViewById(R.id.tag_ll).getVisibility());
        assertEquals("状态：待业中", text(nanny, R.id.hint_tv));
        assertEquals(Arrays.asList("我的订单", "我的资料", "我的评价"), titles(nanny, R.id.mine_item_about_rv));
        assertEquals(Arrays.asList("薪资标准", "联系客服"), titles(nanny, R.id.mine_item_aboutLive_rv));
    }

    @Test
    public void nannySetsHerWorkStatus() throws Exception {
        loginAs("13900000002", "nanny123");
        MainActivity main = openMine();
        clickGuarded(main, R.id.changeStatus_tv);
        ChangeStatusDialog dialog = (ChangeStatusDialog) ShadowDialog.getLatestDialog();
        RecyclerView states = dialog.findViewById(R.id.recyclerView);
        assertEquals(5, states.getAdapter().getItemCount());
        assertEquals(0, dialog.selectIndex);
        row(states, 2).performClick();
        dialog.findViewById(R.id.commit_tv).performClick();
        waitUntil(() -> "状态：已上户".equals(text(main, R.id.hint_tv)));
        assertEquals("修改成功", lastToast());
        assertFalse(dialog.isShowing());
        assertEquals(3, post(backend, "user/userInfo", "").getAsJsonObject("nannyInfo").get("status").getAsInt());
    }

    @Test
    public void nannyAppealsANormalComment() throws Exception {
        loginAs("13900000002", "nanny123");
        MainActivity main = openMine();
        row(main.findViewById(R.id.mine_item_about_rv), 2).performClick();
        MyCommentListActivity list = (MyCommentListActivity) next(main);
        RecyclerView comments = list.findViewById(R.id.recyclerView);
        waitUntil(() -> comments.getAdapter().getItemCount() > 1);
        assertEquals("申诉", text(row(comments, 0), R.id.apply_tv));

        row(comments, 0).performClick();
        CommentDetailActivity detail = (CommentDetailActivity) next(list);
        assertEquals("做事认真，饭菜可口。", text(detail, R.id.evaluate_content_tv));
        click(detail, R.id.apply_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        waitUntil(() -> "申诉已提交".equals(lastToast()));
        assertEquals("已申诉", text(detail, R.id.apply_tv));

        detail.finish();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已申诉", text(row(comments, 0), R.id.apply_tv));
    }

    @Test
    public void onlyANormalCommentCanBeAppealed() throws Exception {
        loginAs("13900000002", "nanny123");
        MainActivity main = openMine();
        row(main.findViewById(R.id.mine_item_about_rv), 2).performClick();
        MyCommentListActivity list = (MyCommentListActivity) next(main);
        RecyclerView comments = list.findViewById(R.id.recyclerView);
        waitUntil(() -> comments.getAdapter().getItemCount() > 1);
        Dialog before = ShadowDialog.getLatestDialog();

        View appealed = row(comments, 1);
        assertEquals("已申诉", text(appealed, R.id.apply_tv));
        appealed.findViewById(R.id.apply_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        appealed.performClick();
        CommentDetailActivity detail = (CommentDetailActivity) next(list);
        assertEquals("有时迟到。", text(detail, R.id.evaluate_content_tv));
        click(detail, R.id.apply_tv);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** Opens the app's main screen on the Mine tab, once the page shows the session's user. */
    static MainActivity openMine() {
        MainActivity main = launch(MainActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing() && privacy.findViewById(R.id.text_sure) != null) {
            privacy.findViewById(R.id.text_sure).performClick();
        }
        waitUntil(() -> main.mineFragment != null);
        click(main, R.id.me_rb);
        waitUntil(() -> !text(main, R.id.nickname_tv).isEmpty());
        return main;
    }

    /** Clicks a view guarded by NoDoubleClickUtils, after the guard's interval has passed. */
    static void clickGuarded(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(activity, id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static List<String> titles(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.title_tv));
        }
        return titles;
    }

    /** The data of a POST to the backend stand-in with the session's token. */
    static JsonObject post(Backend backend, String path, String body) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("token", PreferencesUtil.readPreferences(RuntimeEnvironment.getApplication(), "user", "Authorization"));
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(post.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
