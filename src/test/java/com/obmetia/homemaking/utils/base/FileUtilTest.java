package com.obmetia.homemaking.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.obmetia.homemaking.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilTest {

    @Before
    public void setUp() {
        MyApplication.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        MyApplication.appContext = null;
    }

    @Test
    public void downloadNamesLandInTheExistingDownloadFolder() throws Exception {
        File dir = new File(FileUtil.getDownDirs());
        assertTrue(dir.isDirectory());
        File video = new File(FileUtil.getDownDirs() + FileUtil.pathDiv + "clip.mp4");
        assertEquals(dir, video.getParentFile());

        new FileOutputStream(video).close();
        assertEquals(video.getPath(), FileUtil.getRealPathFromUri(RuntimeEnvironment.getApplication(), Uri.fromFile(video)));
        assertTrue(FileUtil.deleteFile(video.getPath()));
        assertFalse(video.exists());
        assertFalse(FileUtil.deleteFile(video.getPath()));
        assertFalse(FileUtil.deleteFile(""));
    }
}
