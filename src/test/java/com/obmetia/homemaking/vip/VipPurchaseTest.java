/*
 * Checks buying VIP and paying for an employer's phone number against the test backend. Each test
 * opens PayDialog, picks a method, then watches toasts, the dialog, result codes and the order id
 * the backend recorded. A payment only succeeds when the test calls PayTask.answerNextPaymentPaid
 * before committing and then completeTheOrderOnTheServer, which tells the backend the order is
 * paid; the first test does neither and the user stays without VIP. The last test installs its own
 * PayClickListener to record what the dialog reports when no method is set.
 */
package com.obmetia.homemaking.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.NannyDetailActivity;
import com.obmetia.homemaking.activity.VipActivity;
import com.obmetia.homemaking.activity.WorkDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.dialog.PayDialog;

/** Buying VIP and the pay path the employer's phone shares: unpaid here, paid only by the test's own call; the refusals before paying. */
public class VipPurchaseTest extends AppTestBase {

    @Test
    public void unpaidPurchaseLeavesTheUserWithoutVip() {
        loginAs("13800000006", "customer456");
        // Nanny 2's phone is gated: without VIP the phone row starts VipActivity.
        NannyDetailActivity nanny = launch(NannyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NannyDetailActivity.class).putExtra("id", 2));
        click(nanny, R.id.phone_ll);
        VipActivity vip = (VipActivity) next(nanny);
        // Waits for the three plans, the user info and the description page loaded into the web
        // view.
        waitUntil(() -> vip.adapter.getData().size() == 3 && vip.userInfo != null
                && shadowOf(vip.mMeetingDetailLl).getLastLoadDataWithBaseURL() != null);
        assertTrue(vip.adapter.getData().get(0).isSelect());
        assertTrue(shadowOf(vip.mMeetingDetailLl).getLastLoadDataWithBaseURL().data.contains("VIP会员说明"));
        assertEquals(vip.getString(R.string.vip_detial_describe), vip.mDescribeTv.getText().toString());

        click(vip, R.id.commit_tv);
        PayDialog dialog = vip.payDialog;
        // The dialog opens with WeChat checked, and its commit button's text contains 30.
        assertTrue(dialog.isShowing() && dialog.wechatCheck.isChecked());
        assertTrue(((TextView) dialog.findViewById(R.id.commit_tv)).getText().toString().contains("30"));

        // WeChat (the default): no WeChat app here, the SDK sends nothing and the user is told
        dialog.findViewById(R.id.commit_tv).performClick();
        waitUntil(() -> "手机中没有安装微信客户端!".equals(lastToast()));
        // Keeps the WeChat attempt's order id so the Alipay attempt can be told apart by a new
        // one.
        String wechatOrder = backend.lastOrderId();
        // Alipay: the payment does not go through, the user is told
        dialog.findViewById(R.id.aliPay_ll).performClick();
        dialog.findViewById(R.id.commit_tv).performClick();
        // The Alipay attempt creates a new order, then fails with a network error toast while the
        // dialog stays open.
        waitUntil(() -> !wechatOrder.equals(backend.lastOrderId()) && "网络连接出错，支付未完成".equals(lastToast()));
        assertTrue(dialog.isShowing());

        // the server's user info, loaded afresh, still says no VIP, and the VIP gates still hold
        PreferencesUtil.writePreferences(vip, "user", "isVip", "");
        NannyDetailActivity again = launch(NannyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NannyDetailActivity.class).putExtra("id", 2));
        waitUntil(() -> !PreferencesUtil.readPreferences(vip, "user", "isVip").isEmpty());
        assertFalse(again.isVip());
        click(again, R.id.phone_ll);
        assertEquals(VipActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentTheTestMarksPaidMakesTheUserVip() throws Exception {
        loginAs("13800000006", "customer456");
        VipActivity vip = launch(VipActivity.class);
        waitUntil(() -> vip.adapter.getData().size() == 3 && vip.userInfo != null);
        click(vip, R.id.commit_tv);
        PayDialog dialog = vip.payDialog;
        dialog.findViewById(R.id.aliPay_ll).performClick();

        // Primes PayTask so the next payment answers paid; it must come before the commit.
        PayTask.answerNextPaymentPaid();
        dialog.findViewById(R.id.commit_tv).performClick();
        // Called after the commit because it waits for the order id the commit creates.
        completeTheOrderOnTheServer();

        // Success shows the toast, sets vip, closes the dialog, sets result 1 and shows the time
        // left.
        waitUntil(() -> vip.getString(R.string.pay_success).equals(lastToast()) && vip.vip);
        assertFalse(dialog.isShowing());
        assertEquals(1, shadowOf(vip).getResultCode());
        assertTrue(vip.mDescribeTv.getText().toString().startsWith(vip.getString(R.string.vip_time_left)));
    }

    @Test
    public void phonePaymentTheTestMarksPaidRequestsThePhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        loginAs("13900000002", "nanny123");
        WorkDetailActivity work = launch(WorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkDetailActivity.class).putExtra("id", "1").putExtra("type", 1));
        waitUntil(() -> work.workInfo != null);
        click(work, R.id.phone_ll);
        PayDialog dialog = work.payDialog;
        dialog.findViewById(R.id.aliPay_ll).performClick();

        PayTask.answerNextPaymentPaid();
        dialog.findViewById(R.id.commit_tv).performClick();
        completeTheOrderOnTheServer();

        // peekNextStartedActivity does not consume the intent, so the get on the next line reads
        // the same dial intent.
        waitUntil(() -> Intent.ACTION_DIAL.equals(shadowOf(work).peekNextStartedActivity().getAction()));
        // The dial target is the employer's number.
        assertEquals("tel:13800000001", shadowOf(work).getNextStartedActivity().getDataString());
        assertEquals(work.getString(R.string.pay_success), lastToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noPaymentWithoutAgreementOrPayMethod() {
        loginAs("13800000006", "customer456");
        VipActivity vip = launch(VipActivity.class);
        waitUntil(() -> vip.adapter.getData().size() == 3);

        // The agreement starts ticked, so this click clears it; the commit is refused with a toast
        // and no dialog is ever created.
        click(vip, R.id.agree_img);
        click(vip, R.id.commit_tv);
        assertEquals(vip.getString(R.string.register_isAgree_hint), lastToast());
        assertNull(vip.payDialog);

        click(vip, R.id.agree_img);
        click(vip, R.id.commit_tv);
        PayDialog dialog = vip.payDialog;
        List<String> heard = new ArrayList<>();
        dialog.setPayDialogClick(new PayDialog.PayClickListener() {
            @Override
            public void onPayClickListener(String payType) {
                heard.add("pay " + payType);
            }

            @Override
            public void onPayWayMissing(String msg) {
                heard.add(msg);
            }
        });
        // no method chosen
        dialog.payType = null;
        dialog.findViewById(R.id.commit_tv).performClick();
        // Only the missing-method message is heard, and no pay call.
        assertEquals(List.of(vip.getString(R.string.vip_payway_hint)), heard);
    }

    /** The pay provider's notification to the server, sent before the main looper hears of the payment. */
    private void completeTheOrderOnTheServer() throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds for the order id the commit creates; if none
        // appears, completePayment is passed null.
        long end = System.currentTimeMillis() + 10_000;
        while (backend.lastOrderId() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        backend.completePayment(backend.lastOrderId());
    }
}
