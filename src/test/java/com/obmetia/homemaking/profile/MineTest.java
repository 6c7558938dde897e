/*
 * Checks the Mine tab for a logged-out user, a VIP customer and a nanny, the nanny's work-status
 * dialog, and her comment list with its appeal flow. The tests drive MainActivity and the screens
 * it opens against the test backend. Where a value comes from the server, such as the VIP end date
 * or the saved status, the test reads it back through user/userInfo instead of fixing it.
 * myComments logs the nanny in and opens her loaded comment list; titles collects a list's row
 * titles in order and is package-visible.
 */
package com.obmetia.homemaking.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.CommentDetailActivity;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.MyCommentListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ChangeStatusDialog;

/** The Mine page, the work status, my comments and the appeal. */
public class MineTest extends AppTestBase {

    @Test
    public void minePageForLoggedOutCustomerAndNanny() throws Exception {
        // Before any login, Mine shows the logged-out state without a VIP block.
        MainActivity main = openMine();
        assertEquals("未登录", text(main, R.id.nickname_tv));
        assertEquals(View.GONE, main.findViewById(R.id.vip_rl).getVisibility());
        // The two Mine lists are compared by row title, in order.
        assertEquals(Arrays.asList("我的订单", "发布需求"), titles(main, R.id.mine_item_about_rv));
        assertEquals(Arrays.asList("我要求职", "联系客服"), titles(main, R.id.mine_item_aboutLive_rv));

        loginAs("13800000001", "customer123");
        // buyVip makes the customer a VIP, so the VIP block and its renew button show.
        buyVip();
        MainActivity customer = openMine();
        assertEquals("张女士", text(customer, R.id.nickname_tv));
        assertEquals(View.VISIBLE, customer.findViewById(R.id.vip_rl).getVisibility());
        // The end date is read from the server, so the label is checked to end with it rather than
        // with a fixed date.
        String vipEnd = post("user/userInfo", MyApplication.getAuthorization(), "").getAsJsonObject("data").getAsJsonObject("userInfo").get("vip_end_at").getAsString();
        assertTrue(text(customer, R.id.vip_time_tv).startsWith("会员到期时间："));
        assertTrue(text(customer, R.id.vip_time_tv).endsWith(vipEnd));
        assertEquals("立即续费", text(customer, R.id.vip_buy_tv));
        assertEquals(View.GONE, customer.findViewById(R.id.tag_ll).getVisibility());
        assertEquals(Arrays.asList("我的订单", "发布需求"), titles(customer, R.id.mine_item_about_rv));

        // the customer's session ends as a logout leaves it, then the nanny logs in
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "Authorization", "");
        // Both the stored preference and the in-memory authorization are cleared, so the nanny's
        // login does not reuse the customer's session.
        MyApplication.authorization = "";
        loginAs("13900000002", "nanny123");
        MainActivity nanny = openMine();
        assertEquals("李阿姨", text(nanny, R.id.nickname_tv));
        assertEquals(View.GONE, nanny.findViewById(R.id.vip_rl).getVisibility());
        // Only the nanny gets the status block, whose hint starts with her current state.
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
        // The dialog offers five states, and index 0 is selected to match the status the hint
        // showed.
        assertEquals(5, states.getAdapter().getItemCount());
        assertEquals(0, dialog.selectIndex);
        // Choosing row 2 and committing updates the hint and closes the dialog; the server then
        // holds status 3.
        row(states, 2).performClick();
        dialog.findViewById(R.id.commit_tv).performClick();
        waitUntil(() -> "状态：已上户".equals(text(main, R.id.hint_tv)));
        assertEquals("修改成功", lastToast());
        assertFalse(dialog.isShowing());
        assertEquals(3, post("user/userInfo", MyApplication.getAuthorization(), "").getAsJsonObject("data").getAsJsonObject("nannyInfo").get("status").getAsInt());
    }

    @Test
    public void nannyAppealsANormalComment() throws Exception {
        MyCommentListActivity list = myComments();
        RecyclerView comments = list.findViewById(R.id.recyclerView);
        // The first comment has not been appealed, so its button offers an appeal.
        assertEquals("申诉", text(row(comments, 0), R.id.apply_tv));

        row(comments, 0).performClick();
        CommentDetailActivity detail = (CommentDetailActivity) next(list);
        assertEquals("做事认真，饭菜可口。", text(detail, R.id.evaluate_content_tv));
        click(detail, R.id.apply_tv);
        // The appeal goes through a confirmation dialog before the request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        waitUntil(() -> "申诉已提交".equals(lastToast()));
        assertEquals("已申诉", text(detail, R.id.apply_tv));

        detail.finish();
        // Robolectric does not route a finished activity's result to its caller, so the test
        // passes the detail's result code and intent to the list through receiveResult, together
        // with the intent the list started it with.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // With the result delivered, the list's row 0 shows the appealed label too.
        assertEquals("已申诉", text(row(comments, 0), R.id.apply_tv));
    }

    @Test
    public void onlyANormalCommentCanBeAppealed() throws Exception {
        MyCommentListActivity list = myComments();
        RecyclerView comments = list.findViewById(R.id.recyclerView);
        // The latest dialog before the taps is kept, so assertSame shows that no new dialog
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();

        View appealed = row(comments, 1);
        assertEquals("已申诉", text(appealed, R.id.apply_tv));
        // Tapping appeal on an already appealed row opens nothing.
        appealed.findViewById(R.id.apply_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        appealed.performClick();
        CommentDetailActivity detail = (CommentDetailActivity) next(list);
        assertEquals("有时迟到。", text(detail, R.id.evaluate_content_tv));
        // The detail screen's appeal button opens nothing for this comment either.
        click(detail, R.id.apply_tv);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** The nanny's comments, opened from her Mine page, once they have loaded. */
    private static MyCommentListActivity myComments() {
        loginAs("13900000002", "nanny123");
        MainActivity main = openMine();
        // Row 2 of the nanny's Mine list opens her comments.
        row(main.findViewById(R.id.mine_item_about_rv), 2).performClick();
        MyCommentListActivity list = (MyCommentListActivity) next(main);
        RecyclerView comments = list.findViewById(R.id.recyclerView);
        // The tests use rows 0 and 1, so the wait needs more than one item.
        waitUntil(() -> comments.getAdapter().getItemCount() > 1);
        return list;
    }

    /**
     * Reads title_tv from every row of the list into a list, in adapter order.
     */
    static List<String> titles(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.title_tv));
        }
        return titles;
    }
}
