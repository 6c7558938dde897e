package com.obmetia.baseliabrary.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A click less than 500 ms after the last one let through is a repeat; the repeat does not move
 * the window on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoDoubleClickUtilsTest {

    @Test
    public void repeatsWithinTheWindowAreDropped() {
        // Whatever an earlier test clicked, 500 ms later a click goes through.
        NoDoubleClickUtils.isDoubleClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));

        assertFalse(NoDoubleClickUtils.isDoubleClick());
        assertTrue(NoDoubleClickUtils.isDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(NoDoubleClickUtils.isDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(199));
        assertTrue(NoDoubleClickUtils.isDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(NoDoubleClickUtils.isDoubleClick());
    }
}
