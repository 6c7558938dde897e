/*
 * Drives the customer's side of "my orders" end to end: a published job's offline, online and
 * finish controls, the job detail's applicant actions, the applied tab's comment edit and delete,
 * and the comment screen's own check. Each test logs in, launches a screen and then polls with
 * waitUntil, because server replies arrive later and rows change only once they land. Rows are
 * found by item id through Screens.rowOf, not by fixed position, so the checks hold whatever order
 * the list arrives in. Confirm dialogs are answered with Screens.confirmDialog, and toasts are
 * read with lastToast right after the action that shows them.
 */
package com.obmetia.homemaking.publish;

import static com.obmetia.homemaking.publish.PublishTest.orderFragment;
import static com.obmetia.homemaking.publish.PublishTest.publishedTab;
import static com.obmetia.homemaking.publish.Screens.confirmDialog;
import static com.obmetia.homemaking.publish.Screens.openedDetail;
import static com.obmetia.homemaking.publish.Screens.rowOf;
import static com.obmetia.homemaking.publish.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.CommentActivity;
import com.obmetia.homemaking.activity.OrderActivity;
import com.obmetia.homemaking.activity.OrderDetailActivity;
import com.obmetia.homemaking.activity.VipActivity;
import com.obmetia.homemaking.bean.CustomerPublishBean;
import com.obmetia.homemaking.bean.OrderApplyCustomerBean;
import com.obmetia.homemaking.bean.OrderDetailBean;
import com.obmetia.homemaking.fragment.OrderApplyForCustomerFragment;
import com.obmetia.homemaking.fragment.OrderPublishForCustomerFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTestBase {

    /** A published job goes offline and back online from its row, online only with VIP, and a finished job leaves the list. */
    @Test
    public void aPublishedJobGoesOfflineOnlineOnlyWithVipAndFinishes() throws Exception {
        loginAs("13800000001", "customer123");
        OrderActivity orders = launch(OrderActivity.class);
        OrderPublishForCustomerFragment tab = publishedTab(orders);
        RecyclerView list = tab.mRecyclerView;
        // Both jobs must be loaded before positions are read; rowOf on a list that is still empty
        // would throw "no row".
        waitUntil(() -> tab.adapter.getItemCount() == 2);
        // The index comes from the adapter's data and is reused as the RecyclerView position,
        // which relies on the adapter showing its data in the same order.
        int job = rowOf(tab.adapter.getData(), CustomerPublishBean.ListBean::getId, 1);
        assertEquals("下线", rowText(list, job, R.id.offLine_tv));
        // Taking the job offline goes through a confirm dialog; the label only turns to 上线 after
        // the confirmed request returns, hence the wait.
        clickInRow(list, job, R.id.offLine_tv);
        confirmDialog();
        waitUntil(() -> "上线".equals(rowText(list, job, R.id.offLine_tv)));

        // Now offline, the same button asks to go online; without VIP this is refused with a toast
        // and the fragment's hintDialog stays closed, so no confirm is offered.
        clickInRow(list, job, R.id.offLine_tv);
        assertEquals("开通会员后才能上线需求", lastToast());
        assertFalse(tab.hintDialog.isShowing());

        // The test proceeds only once the VIP screen reports the account as VIP; finishing that
        // screen leaves the order screen in front for the retry.
        buyVip();
        VipActivity vip = launch(VipActivity.class);
        waitUntil(vip::isVip);
        vip.finish();
        clickInRow(list, job, R.id.offLine_tv);
        confirmDialog();
        waitUntil(() -> "下线".equals(rowText(list, job, R.id.offLine_tv)));

        // Finishing a job with over_tv and confirming removes it from the published list, so the
        // count drops from 2 to 1.
        clickInRow(list, job, R.id.over_tv);
        confirmDialog();
        waitUntil(() -> tab.adapter.getItemCount() == 1);
    }

    /** The job's detail loads its applicants; refusing one takes her off, accepting one, commenting on her and deleting the comment update her row. */
    @Test
    public void theJobDetailRefusesOneApplicantAcceptsAnotherAndCommentsOnHer() {
        loginAs("13800000001", "customer123");
        OrderActivity orders = launch(OrderActivity.class);
        OrderPublishForCustomerFragment tab = publishedTab(orders);
        waitUntil(() -> tab.adapter.getItemCount() == 2);
        // Opens job 1's detail and waits until its orderDetail is loaded.
        OrderDetailActivity first = openDetail(orders, tab);
        assertEquals("张女士", text(first, R.id.name_tv));
        // Refuses applicant 6 with the left button; the wait for two entries shows she was taken
        // off the list.
        clickInRow(first.mApplyRv, rowOf(first.listAdapter.getData(), OrderDetailBean.NannyListBean::getId, 6), R.id.left_tv);
        waitUntil(() -> first.listAdapter.getData().size() == 2);
        // The first detail is closed and job 1 opened afresh, so the check below sees the refusal
        // as the server now reports it, not just the old adapter.
        first.finish();

        OrderDetailActivity detail = openDetail(orders, tab);
        assertEquals(2, detail.listAdapter.getData().size());
        RecyclerView applicants = detail.mApplyRv;
        int nanny = rowOf(detail.listAdapter.getData(), OrderDetailBean.NannyListBean::getId, 1);
        // Before hiring, the right button of applicant 1 reads 确认雇佣.
        assertEquals("确认雇佣", rowText(applicants, nanny, R.id.right_tv));

        clickInRow(applicants, nanny, R.id.right_tv);
        // After hiring, the same button becomes 评价 and the toast reports success.
        waitUntil(() -> "评价".equals(rowText(applicants, nanny, R.id.right_tv)));
        assertEquals("操作成功", lastToast());

        clickInRow(applicants, nanny, R.id.right_tv);
        // The right button now starts CommentActivity, taken as the activity the detail started
        // last.
        CommentActivity comment = (CommentActivity) next(detail);
        type(comment, R.id.comment_et, "做事麻利，很有耐心。");
        click(comment, R.id.commit_tv);
        waitUntil(comment::isFinishing);
        // The comment screen's result code is handed back to the detail by hand with
        // receiveResult, so the detail's result handling runs and refreshes her row to 修改评价.
        shadowOf(detail).receiveResult(comment.getIntent(), shadowOf(comment).getResultCode(), null);
        waitUntil(() -> "修改评价".equals(rowText(applicants, nanny, R.id.right_tv)));
        assertEquals("删除评价", rowText(applicants, nanny, R.id.left_tv));

        // Deleting the comment through the left button and its confirm returns the right button to
        // 评价.
        clickInRow(applicants, nanny, R.id.left_tv);
        confirmDialog();
        waitUntil(() -> "评价".equals(rowText(applicants, nanny, R.id.right_tv)));
        assertEquals("删除成功", lastToast());
    }

    /** The detail of job 1, opened from its row in the published tab, once loaded. */
    private static OrderDetailActivity openDetail(OrderActivity orders, OrderPublishForCustomerFragment tab) {
        clickInRow(tab.mRecyclerView, rowOf(tab.adapter.getData(), CustomerPublishBean.ListBean::getId, 1), R.id.orderDetail_tv);
        return openedDetail(orders);
    }

    /** The applied tab shows each interview request's status; a comment is changed with its text loaded, and deleted. */
    @Test
    public void theAppliedTabShowsStatusesAndChangesAndDeletesAComment() {
        loginAs("13800000001", "customer123");
        OrderActivity orders = launch(OrderActivity.class);
        // Clicks the second tab header in the OrderFragment's list; the tab fragment at index 1 is
        // the applied tab.
        clickRow(orderFragment(orders).mRecyclerView, 1);
        OrderApplyForCustomerFragment tab = (OrderApplyForCustomerFragment) orderFragment(orders).fragments.get(1);
        RecyclerView list = tab.mRecyclerView;
        waitUntil(() -> tab.adapter.getItemCount() == 2);
        int waiting = rowOf(tab.adapter.getData(), OrderApplyCustomerBean.ListBean::getId, 1);
        int done = rowOf(tab.adapter.getData(), OrderApplyCustomerBean.ListBean::getId, 2);
        assertEquals("等待处理", rowText(list, waiting, R.id.status_tv));
        // rowText gives "" for a view that is not visible, so this asserts the waiting request
        // shows no second action.
        assertEquals("", rowText(list, waiting, R.id.oprate2_tv));
        assertEquals("已完成", rowText(list, done, R.id.status_tv));

        clickInRow(list, done, R.id.oprate2_tv);
        CommentActivity comment = (CommentActivity) next(orders);
        EditText text = comment.findViewById(R.id.comment_et);
        // A done row's comment action opens the comment screen with the existing comment loaded;
        // the wait proves the text arrived before it is replaced.
        waitUntil(() -> text.getText().toString().equals("王阿姨很专业，宝宝照顾得很好。"));
        text.setText("王阿姨很专业，宝宝照顾得很好，推荐！");
        click(comment, R.id.commit_tv);
        waitUntil(comment::isFinishing);
        assertEquals("评价成功", lastToast());

        // Deleting through oprate1 and confirming resets oprate2 to 评价 and the status back to
        // 确认雇佣.
        clickInRow(list, done, R.id.oprate1_tv);
        confirmDialog();
        waitUntil(() -> "评价".equals(rowText(list, done, R.id.oprate2_tv)));
        assertEquals("删除成功", lastToast());
        assertEquals("确认雇佣", rowText(list, done, R.id.status_tv));
    }

    /** A blank comment is refused on the screen before anything is sent; a written one is saved and the screen closes with result 1. */
    @Test
    public void aBlankCommentIsRefusedAndAWrittenOneSaved() {
        loginAs("13800000006", "customer456");
        // The screen is opened directly with id "3" and type "1", both passed as strings.
        CommentActivity comment = launch(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("id", "3").putExtra("type", "1"));
        // Clears toasts shown during login and launch so lastToast below can only be the commit's
        // reply.
        ShadowToast.reset();
        type(comment, R.id.comment_et, "   ");
        click(comment, R.id.commit_tv);
        // At once, on the main thread: a reply from the server (which words its refusal alike) would come later.
        assertEquals("请输入评价内容", lastToast());
        // The refusal leaves the screen open.
        assertFalse(comment.isFinishing());

        type(comment, R.id.comment_et, "准时，做事细心。");
        click(comment, R.id.commit_tv);
        waitUntil(comment::isFinishing);
        assertEquals("评价成功", lastToast());
        // Result code 1 is the value the second test passes back to the detail.
        assertEquals(1, shadowOf(comment).getResultCode());
    }
}
