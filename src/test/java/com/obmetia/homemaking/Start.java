package com.obmetia.homemaking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The start (not a test): mvn -B -q test -Dtest=Start — launcher to the main screen, screenshot in target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the intent's component, so the start follows whatever the manifest
        // declares; asSubclass throws if that class is not an Activity.
        Activity launcher = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // peek leaves the intent queued, so next() below can still take it.
        waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Activity main = next(launcher);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            System.out.println("First run: the privacy dialog shows; accepting it.");
            // No idle follows the click; the waitUntil below idles the main looper.
            privacy.findViewById(R.id.text_sure).performClick();
        }
        RecyclerView recommend = main.findViewById(R.id.recommend_rv);
        waitUntil(() -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() > 0);
        View screen = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out; NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + main.getClass().getSimpleName() + ", home tab with "
                + recommend.getAdapter().getItemCount() + " recommended nannies (screenshot: target/start.png)");
    }
}
