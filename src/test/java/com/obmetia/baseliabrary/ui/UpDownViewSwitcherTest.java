/*
 * Checks the switcher's timing and its reuse of child views. An activity hosts the switcher, and a
 * listener writes "line" plus the index it is given into each incoming view. The paused main
 * looper is then advanced in steps around SWITCH_INTERVAL to see which child is displayed.
 */
package com.obmetia.baseliabrary.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The home page ticker fills its first line at once and the next line every 3 s, with a running
 * index; setting the layout again starts over from 0 with two lines only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpDownViewSwitcherTest {

    private static String shown(UpDownViewSwitcher switcher) {
        // Reads the child at getDisplayedChild, so each assertion sees the line on screen rather
        // than the one filled last; the cast holds because simple_list_item_1's root is a
        // TextView.
        return ((TextView) switcher.getChildAt(switcher.getDisplayedChild())).getText().toString();
    }

    @Test
    public void switchesEveryInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpDownViewSwitcher switcher = new UpDownViewSwitcher(activity);
        activity.setContentView(switcher);
        // The listener is set before setContentLayout so that the immediate first fill, index 0,
        // already reaches it.
        switcher.setSwitcheNextViewListener((nextView, index) ->
                ((TextView) nextView.findViewById(android.R.id.text1)).setText("line" + index));
        switcher.setContentLayout(android.R.layout.simple_list_item_1);
        // Calling it twice checks the restart: the count below is 2 rather than 4, and the shown
        // line is back at index 0.
        switcher.setContentLayout(android.R.layout.simple_list_item_1);
        assertEquals(2, switcher.getChildCount());
        assertEquals("line0", shown(switcher));

        // Idling to 100 ms short of the interval leaves line0 shown; the next 200 ms crosses it
        // (SWITCH_INTERVAL + 100 in all), giving line1, and each further full interval adds one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UpDownViewSwitcher.SWITCH_INTERVAL - 100));
        assertEquals("line0", shown(switcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("line1", shown(switcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UpDownViewSwitcher.SWITCH_INTERVAL));
        assertEquals("line2", shown(switcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UpDownViewSwitcher.SWITCH_INTERVAL));
        assertEquals("line3", shown(switcher));
        // Three switches later there are still two children, so the same two views are refilled
        // with each new index.
        assertEquals(2, switcher.getChildCount());
    }
}
