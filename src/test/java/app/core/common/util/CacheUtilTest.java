package app.core.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheUtilTest {

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
    }

    @Test
    public void cacheSizeIsCountedAndClearedAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("0K", CacheUtil.getCacheSize(app));
        write(new File(app.getCacheDir(), "image_manager_disk_cache/a"), 2048);
        write(new File(app.getCacheDir(), "b"), 1024);
        assertEquals("3.00K", CacheUtil.getCacheSize(app));

        CacheUtil.clearCache(app);
        assertEquals("0K", CacheUtil.getCacheSize(app));
        assertTrue(app.getCacheDir().isDirectory());
    }

    @Test
    public void logoutClearsPreferencesFilesAndCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences user = app.getSharedPreferences("user", Context.MODE_PRIVATE);
        user.edit().putString("Authorization", "token-1").commit();
        write(new File(app.getFilesDir(), "notes.txt"), 10);
        write(new File(app.getCacheDir(), "c"), 4096);

        CacheUtil.clearData(app, new String[]{});

        // The instance already loaded sees the clearing, so nothing stale is written back later.
        assertNull(user.getString("Authorization", null));
        assertNull(app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("Authorization", null));
        assertEquals(0, app.getFilesDir().listFiles().length);
        assertEquals("0K", CacheUtil.getCacheSize(app));
    }
}
