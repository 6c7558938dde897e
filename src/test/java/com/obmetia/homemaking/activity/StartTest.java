/*
 * Drives a cold start from the launcher through to the home tab with its data loaded, then pulls
 * to refresh. The intent comes from the package manager, so the splash screen starts the way the
 * launcher would start it. The test waits until the splash starts another screen and takes that
 * screen as the main one. Home content is awaited through the recommend list; the banner, news and
 * ticker are checked after that.
 */
package com.obmetia.homemaking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.ui.UpDownViewSwitcher;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.banner.BannerImageAdapter;

import java.time.Duration;
import java.util.List;

public class StartTest extends AppTestBase {

    @Test
    public void launcherGoesOnToMainWithTheHomeData() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(SplashActivity.class, launch);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        acceptPrivacy();
        RecyclerView recommend = main.findViewById(R.id.recommend_rv);
        waitUntil(() -> recommend != null && recommend.getAdapter() != null && recommend.getAdapter().getItemCount() > 0);
        HomeFragment home = ((MainActivity) main).homeFragment;
        assertTrue(home.banner.getRealCount() > 0);
        // The banner's last address is a video and gets the video slide; the first is an image.
        BannerImageAdapter slides = (BannerImageAdapter) home.banner.getAdapter();
        // Banner positions run from 1 to getRealCount(), so position 1 is the first slide and
        // getRealCount() the last. View type 0 is the image slide and 1 the video slide.
        assertEquals(0, slides.getItemViewType(1));
        assertEquals(1, slides.getItemViewType(slides.getRealCount()));
        assertTrue(home.newsAdapter.getData().size() > 0);
        UpDownViewSwitcher ticker = home.headerView.findViewById(R.id.home_view_switcher);
        assertTrue(((TextView) ticker.getCurrentView().findViewById(R.id.textview)).getText().length() > 0);

        // The lists are compared by reference. The refresh counts as done only when the adapter
        // holds a new list object and the indicator has stopped.
        List<?> shown = home.newsAdapter.getData();
        home.mRefreshLayout.autoRefresh();
        // One second of main-looper time lets the refresh animation and its request get going.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> home.newsAdapter.getData() != shown && !home.mRefreshLayout.isRefreshing());
    }
}
