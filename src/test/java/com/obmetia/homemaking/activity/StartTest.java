package com.obmetia.homemaking.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    @Test
    public void launcherGoesOnToMainWithTheHomeData() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(SplashActivity.class, launch);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.text_sure).performClick();
        RecyclerView recommend = main.findViewById(R.id.recommend_rv);
        waitUntil(() -> recommend != null && recommend.getAdapter() != null && recommend.getAdapter().getItemCount() > 0);
    }
}
