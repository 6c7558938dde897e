/*
 * Covers a nanny's detail screen for a customer without and with VIP, plus the comments, the call
 * and the interview request. Each test logs in as the customer and opens the detail through
 * openNanny while not VIP, to check the masked view or the refusal. It then calls buyVip and opens
 * the detail again, expecting the full view. openNanny blocks until the screen's isVip flag and
 * displayed name agree with the expected state, so checks never read a half-loaded screen. The
 * interview test then switches accounts to see the request from the nanny's side.
 */
package com.obmetia.homemaking.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.obmetia.baseliabrary.utils.PreferencesUtil;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.CommentDetailActivity;
import com.obmetia.homemaking.activity.CommentListActivity;
import com.obmetia.homemaking.activity.NannyDetailActivity;
import com.obmetia.homemaking.activity.OrderActivity;
import com.obmetia.homemaking.activity.OrderDetailForNannyActivity;
import com.obmetia.homemaking.activity.VideoShowActivity;
import com.obmetia.homemaking.activity.VipActivity;
import com.obmetia.homemaking.common.base.ImageListShowActivity;
import com.obmetia.homemaking.fragment.OrderApplyForCustomerFragment;
import com.obmetia.homemaking.fragment.OrderFragment;

import app.ui.dialog.MessageDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** A nanny's detail, comments, the call and the interview request; customer 王先生 (not VIP), nanny 李阿姨 (uid 2). */
public class NannyTest extends AppTestBase {

    @Test
    public void detailIsMaskedUntilVipThenFullWithImagesAndVideo() throws Exception {
        // The video address lives on the test backend. The nanny's own token, taken from a login
        // request, is used to store it on the nanny's profile before the customer logs in.
        String video = backend.baseUrl() + "placeholder/video_2.mp4";
        String nanny = post("login/login", null, "mobile=13900000002&password=nanny123").getAsJsonObject("data").get("token").getAsString();
        post("nanny/editUserInfo", nanny, "video=" + video);
        loginAs("13800000006", "customer456");

        NannyDetailActivity masked = openNanny(false);
        assertEquals("李**", masked.mNameTv.getText().toString());
        assertEquals("身高：***", masked.mHeightTv.getText().toString());
        assertEquals(View.GONE, masked.mCommentRv.getVisibility());
        // Without VIP the media row has two entries, and the second one is null.
        assertEquals(2, masked.evaluateImageAdapter.getData().size());
        assertEquals(null, masked.evaluateImageAdapter.getData().get(1));

        buyVip();
        NannyDetailActivity full = openNanny(true);
        assertEquals("李阿姨", full.mNameTv.getText().toString());
        assertEquals("身高：160", full.mHeightTv.getText().toString());
        assertEquals(View.VISIBLE, full.mCommentRv.getVisibility());
        // With VIP the row holds three entries; rows 1 and 2 are checked below as an image and the
        // video.
        assertEquals(3, full.evaluateImageAdapter.getData().size());

        clickInRow(full.mEvaluateImageRv, 1, R.id.image_iv);
        Intent images = shadowOf(full).getNextStartedActivity();
        assertEquals(ImageListShowActivity.class.getName(), images.getComponent().getClassName());
        // Tapping row 1 opens the image viewer at index 1 of a two-image list, so the video entry
        // is not part of the image list.
        assertEquals(1, images.getIntExtra("currentItem", -1));
        assertEquals(2, images.getStringArrayListExtra("imageList").size());
        // Launching the viewer with the captured intent checks that it accepts those extras
        // instead of finishing at once.
        assertFalse(launch(ImageListShowActivity.class, images).isFinishing());
        clickInRow(full.mEvaluateImageRv, 2, R.id.image_iv);
        Intent player = shadowOf(full).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), player.getComponent().getClassName());
        // The player receives exactly the address stored at the start of the test.
        assertEquals(video, player.getStringExtra("url"));
        assertFalse(launch(VideoShowActivity.class, player).isFinishing());
    }

    @Test
    public void allCommentsAboutANannyAndOneComment() throws Exception {
        loginAs("13800000006", "customer456");
        buyVip();
        NannyDetailActivity nanny = openNanny(true);
        click(nanny, R.id.commentMore_ll);
        CommentListActivity comments = (CommentListActivity) next(nanny);
        waitUntil(() -> comments.commentAdapter.getData().size() == 2);
        // the only page is the last: the "no more" footer shows, loading more keeps the two
        assertEquals(3, comments.commentAdapter.getItemCount());
        comments.mRefreshLayout.autoLoadMore();
        // Loading more must finish without moving page past 1.
        waitUntil(() -> !comments.mRefreshLayout.isLoading() && comments.page == 1);
        assertEquals(2, comments.commentAdapter.getData().size());

        clickRow(comments.mRecyclerView, 0);
        CommentDetailActivity detail = (CommentDetailActivity) next(comments);
        assertEquals(comments.commentAdapter.getData().get(0).getContent(), detail.mEvaluateContentTv.getText().toString());
        assertEquals(View.GONE, detail.mApplyTv.getVisibility());
    }

    @Test
    public void callingANannyNeedsVip() throws Exception {
        loginAs("13800000006", "customer456");
        NannyDetailActivity refused = openNanny(false);
        click(refused, R.id.phone_ll);
        assertEquals(VipActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        buyVip();
        NannyDetailActivity nanny = openNanny(true);
        // Granted in advance, so the tap dials straight away without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(nanny, R.id.phone_ll);
        // Peeks without consuming the intent, so getNextStartedActivity below can still take it
        // once the dial has started.
        waitUntil(() -> Intent.ACTION_DIAL.equals(shadowOf(nanny).peekNextStartedActivity().getAction()));
        Intent dial = shadowOf(nanny).getNextStartedActivity();
        // The call goes to the nanny account's phone number.
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void interviewRequestNeedsVipAndReachesBothSides() throws Exception {
        loginAs("13800000006", "customer456");
        NannyDetailActivity refused = openNanny(false);
        click(refused, R.id.apply_tv);
        assertEquals(VipActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());

        buyVip();
        NannyDetailActivity nanny = openNanny(true);
        click(nanny, R.id.apply_tv);
        ((MessageDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        waitUntil(() -> "提交成功".equals(lastToast()));

        // The customer's interview requests, newest first
        OrderActivity orders = launch(OrderActivity.class);
        OrderFragment tabs = (OrderFragment) orders.getSupportFragmentManager().getFragments().get(0);
        // Row 1 of the order tab strip selects the second tab, which holds the customer's
        // interview requests.
        clickRow(tabs.mRecyclerView, 1);
        OrderApplyForCustomerFragment requests = (OrderApplyForCustomerFragment) tabs.fragments.get(1);
        // Two requests exist, so one was already in the data. Newest first puts the new one, for
        // uid 2 with status 1, at index 0.
        waitUntil(() -> requests.adapter.getData().size() == 2);
        assertEquals(2, requests.adapter.getData().get(0).getUid());
        assertEquals(1, requests.adapter.getData().get(0).getStatus());

        // The nanny's applicants, the new one waiting (after a log-out as the settings screen leaves it)
        PreferencesUtil.writePreferences(RuntimeEnvironment.getApplication(), "user", "Authorization", "");
        // Both the stored token and the in-memory one are emptied, so the next login starts from a
        // logged-out state.
        MyApplication.authorization = "";
        loginAs("13900000002", "nanny123");
        // The listing id is passed as a String, while openNanny passes the nanny id as an int.
        // Each extra has to match the type that the receiving screen reads.
        OrderDetailForNannyActivity listing = launch(OrderDetailForNannyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailForNannyActivity.class).putExtra("id", "2"));
        // Three applicants, with the customer's new request first at status 1.
        waitUntil(() -> listing.applyAdapter.getData().size() == 3);
        assertEquals("王先生", listing.applyAdapter.getData().get(0).getName());
        assertEquals(1, listing.applyAdapter.getData().get(0).getStatus());
    }

    /** Opens 李阿姨's detail and waits for it and for the user info that decides the VIP view. */
    private NannyDetailActivity openNanny(boolean vip) {
        NannyDetailActivity nanny = launch(NannyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NannyDetailActivity.class).putExtra("id", 2));
        // Waits until isVip matches vip and the name is shown masked or in full to match. Only
        // then has the user info arrived and the screen been redrawn for it.
        waitUntil(() -> nanny.nannyDetail != null && nanny.isVip == vip
                && nanny.mNameTv.getText().toString().equals(vip ? "李阿姨" : "李**"));
        idlePastClickGuard();
        return nanny;
    }
}
