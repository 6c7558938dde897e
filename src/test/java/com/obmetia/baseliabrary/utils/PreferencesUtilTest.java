package com.obmetia.baseliabrary.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A value written to a preferences file reads back from that file only; an unset key reads "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferencesUtilTest {

    @Test
    public void roundTripInTheNamedFile() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", PreferencesUtil.readPreferences(context, "user", "City"));

        PreferencesUtil.writePreferences(context, "user", "City", "深圳");
        assertEquals("深圳", PreferencesUtil.readPreferences(context, "user", "City"));
        assertEquals("深圳", context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("City", null));
        assertEquals("", PreferencesUtil.readPreferences(context, "other", "City"));

        PreferencesUtil.writePreferences(context, "user", "City", "广州");
        assertEquals("广州", PreferencesUtil.readPreferences(context, "user", "City"));
    }
}
