/*
 * Exercises PerfectInfoActivity, the nanny's three-tab profile editor (person, job, show), from
 * its Mine row to a save, together with the full-screen image and video viewers it opens. Gallery
 * picks go in through pickFromGallery with LocalMedia built from files in the cache directory.
 * Videos get width, height and bitrate registered with ShadowMediaMetadataRetriever so the media
 * framework can report them. After a save the test reads nannyInfo back from user/userInfo, and
 * for uploads it downloads the stored URL and compares the bytes with the local file. tap,
 * openGallery and waitWithClock move the main looper forward, since click debouncing and some app
 * steps wait on it. openProfile holds each test back until the upload token, all three tabs' data
 * and the tag list have arrived.
 */
package com.obmetia.homemaking.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.activity.MainActivity;
import com.obmetia.homemaking.activity.PerfectInfoActivity;
import com.obmetia.homemaking.activity.VideoShowActivity;
import com.obmetia.homemaking.common.base.ImageListShowActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The nanny edits her profile (three tabs, checks, uploads, video, a new certificate, the paid save), and the media viewers. */
public class PerfectInfoTest extends AppTestBase {

    @Test
    public void nannySavesHerProfileWithHealthCertificateImageAndVideo() throws Exception {
        PerfectInfoActivity perfect = openProfile();
        // The native place comes from the nanny's saved profile.
        assertEquals("四川 成都", perfect.personFragment.mNativeEt.getText().toString());
        tap(perfect.personFragment.mEducationEt);
        choose("高中");
        assertEquals("高中", perfect.personFragment.mEducationEt.getText().toString());
        // A valid person tab moves the pager on to tab 1, the job tab.
        tap(perfect.personFragment.mCommitTv);
        assertEquals(1, perfect.mTabViewpager.getCurrentItem());

        assertEquals("做饭、保洁、带孩子", perfect.jobFragment.mWorkSkillEt.getText().toString());
        File healthCard = file("health.jpg", "health certificate");
        openGallery(perfect.jobFragment.mHealthCardIv);
        pickFromGallery(perfect, List.of(media(healthCard, "image/jpeg")));
        perfect.jobFragment.mCommitTv.performClick();
        // The job tab's commit reaches tab 2 only after delayed main-looper work runs, so this
        // wait moves the clock as well.
        waitWithClock(() -> perfect.mTabViewpager.getCurrentItem() == 2);

        RecyclerView images = perfect.showFragment.mImageRv;
        // The show grid holds two saved images and an add slot at row 2; adding one photo gives
        // three images plus the slot, four rows.
        openGallery(row(images, 2));
        pickFromGallery(perfect, List.of(media(file("photo.jpg", "show photo"), "image/jpeg")));
        assertEquals(4, images.getAdapter().getItemCount());
        File video = video("intro.mp4");
        openGallery(row(perfect.showFragment.mVideoRv, 0));
        // Row 0 of the video list is its add slot.
        pickFromGallery(perfect, List.of(media(video, "video/mp4")));

        perfect.showFragment.mApplyTv.performClick();
        // A successful save finishes the activity and shows the success toast.
        waitWithClock(perfect::isFinishing);
        assertEquals("提交成功", lastToast());

        JsonObject nanny = nannyInfo();
        assertEquals("女", nanny.get("sex").getAsString());
        assertEquals("高中", nanny.get("education").getAsString());
        assertEquals("8年", nanny.get("experience").getAsString());
        // Three show images are saved; the first saved image keeps its place and the new photo
        // follows.
        assertEquals(3, nanny.getAsJsonArray("show_imgs").size());
        assertEquals("placeholder/show_2a.png", nanny.getAsJsonArray("show_imgs").get(0).getAsString());
        // The stored health-certificate URL must serve exactly the bytes that were picked.
        try (InputStream in = new URL(nanny.get("health_certificate").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(healthCard.toPath()), in.readAllBytes());
        }
        String videoUrl = nanny.get("video").getAsString();
        // The video URL must lie under /qiniu/, and the bytes it serves must match the local file.
        assertTrue(videoUrl, videoUrl.contains("/qiniu/"));
        try (InputStream in = new URL(videoUrl).openStream()) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void eachTabChecksItsRequiredFields() throws Exception {
        PerfectInfoActivity perfect = openProfile();
        View person = perfect.personFragment.rootView;
        // Each pair is a field id and the toast expected when that field alone is empty;
        // assertRequired restores every value, so each check sees just one gap.
        List<Object[]> personFields = Arrays.asList(
                new Object[]{R.id.age_tv, "请选择年龄"}, new Object[]{R.id.native_et, "请选择籍贯"},
                new Object[]{R.id.education_et, "请选择学历"}, new Object[]{R.id.info_person_height_et, "请输入身高"},
                new Object[]{R.id.info_person_weight_et, "请输入体重"}, new Object[]{R.id.info_person_bloodType_et, "请选择血型"},
                new Object[]{R.id.info_person_nation_et, "请选择民族"}, new Object[]{R.id.info_person_zodiac_et, "请选择生肖"},
                new Object[]{R.id.info_person_constellation_et, "请选择星座"}, new Object[]{R.id.info_person_marriage_et, "请选择婚姻状况"});
        for (Object[] field : personFields) {
            assertRequired(perfect, 0, person, (int) field[0], (String) field[1], perfect.personFragment.mCommitTv);
        }
        // With all person fields back, the commit moves to the job tab for the next checks.
        perfect.personFragment.mCommitTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View job = perfect.jobFragment.rootView;
        List<Object[]> jobFields = Arrays.asList(
                new Object[]{R.id.healthCardTime_et, "请选择健康证到期时间"}, new Object[]{R.id.serveClassify_et, "请选择服务类别"},
                new Object[]{R.id.workPlace_et, "请选择期望工作地点"}, new Object[]{R.id.nowPlace_et, "请选择现住址"},
                new Object[]{R.id.workExperience_et, "请输入工作年限"}, new Object[]{R.id.workExper_et, "请输入工作经历"});
        for (Object[] field : jobFields) {
            assertRequired(perfect, 1, job, (int) field[0], (String) field[1], perfect.jobFragment.mCommitTv);
        }
        // a skill and a certificate must be picked once their dialogs are in use
        closeTagDialog(perfect.jobFragment.mWorkSkillEt);
        tap(perfect.jobFragment.mCommitTv);
        assertEquals("请选择工作技能", lastToast());
        openTagDialog(perfect.jobFragment.mWorkSkillEt);
        // Picking tag row 3 and committing satisfies the skill check, so the certificate check
        // comes next.
        row(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recyclerView), 3).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit_tv));
        closeTagDialog(perfect.jobFragment.mCertificateEt);
        tap(perfect.jobFragment.mCommitTv);
        assertEquals("请选择证件证书", lastToast());
        // Both failed commits leave the pager on the job tab.
        assertEquals(1, perfect.mTabViewpager.getCurrentItem());

        // the show tab's save checks the person and job tabs first and sends nothing while one fails
        TextView height = person.findViewById(R.id.info_person_height_et);
        height.setText("");
        // Tab strip row 2 jumps straight to the show tab, skipping the person tab's own commit.
        tap(row(perfect.mRecyclerView, 2));
        tap(perfect.showFragment.mApplyTv);
        assertEquals("请输入身高", lastToast());
        assertFalse(perfect.isFinishing());
        // The failed save sent nothing, so the server still has the old height.
        assertEquals("160", nannyInfo().get("height").getAsString());
    }

    @Test
    public void showImagesStopAtNine() throws Exception {
        PerfectInfoActivity perfect = openProfile();
        tap(row(perfect.mRecyclerView, 2));
        RecyclerView images = perfect.showFragment.mImageRv;
        openGallery(row(images, 2));
        // Nine images at most, two already saved: the selector allows 9 - 2 = 7.
        assertEquals(7, PictureSelectionConfig.getInstance().maxSelectNum);
        List<LocalMedia> seven = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            seven.add(media(file("photo" + i + ".jpg", "photo " + i), "image/jpeg"));
        }
        pickFromGallery(perfect, seven);
        // Seven more images make nine, plus the add slot: ten rows.
        assertEquals(10, images.getAdapter().getItemCount());
        openGallery(row(images, 9));
        // At nine images the selector allows no more picks.
        assertEquals(0, PictureSelectionConfig.getInstance().maxSelectNum);
    }

    @Test
    public void nannyAddsACertificateAndPicksIt() throws Exception {
        PerfectInfoActivity perfect = openProfile();
        tap(perfect.personFragment.mCommitTv);
        openTagDialog(perfect.jobFragment.mCertificateEt);
        Dialog certificates = ShadowDialog.getLatestDialog();
        RecyclerView tags = certificates.findViewById(R.id.recyclerView);
        assertEquals(6, tags.getAdapter().getItemCount());
        // The last of the six rows, row 5, opens the input dialog for a new certificate name.
        tap(row(tags, 5));
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.comment_et)).setText("营养师证");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(input.findViewById(R.id.title_right_tv));
        // After the add there are seven rows; the new certificate takes row 5 and the add entry
        // moves to row 6.
        waitUntil(() -> tags.getAdapter().getItemCount() == 7);
        assertEquals("添加成功", lastToast());
        assertFalse(input.isShowing());

        // Row 5 is now the new certificate, so picking it puts its name in the field.
        tap(row(tags, 5));
        tap(certificates.findViewById(R.id.commit_tv));
        assertEquals("营养师证", perfect.jobFragment.mCertificateEt.getText().toString());
        tap(perfect.jobFragment.mCommitTv);
        tap(perfect.showFragment.mApplyTv);
        waitWithClock(perfect::isFinishing);
        // The save stores the picked certificate as a one-element JSON array.
        assertEquals("[\"营养师证\"]", nannyInfo().get("certificate_ids_show").toString());
    }

    @Test
    public void paidSaveStaysUnpaid() throws Exception {
        PerfectInfoActivity perfect = openProfile();
        tap(row(perfect.mRecyclerView, 2));
        assertEquals(View.VISIBLE, perfect.showFragment.mDownloadTv.getVisibility());
        tap(perfect.showFragment.mDownloadTv);
        Dialog pay = ShadowDialog.getLatestDialog();
        TextView commit = pay.findViewById(R.id.commit_tv);
        // The pay dialog's button shows the 99.00 price.
        assertEquals("确认支付 99.00元", commit.getText().toString());
        // String.valueOf turns a null order id into "null", so the comparison still works if no
        // order exists yet.
        String before = String.valueOf(backend.lastOrderId());
        int toasts = ShadowToast.shownToastCount();
        tap(commit);
        // The wait ends once a new order exists on the backend and a new toast has appeared.
        waitWithClock(() -> !before.equals(String.valueOf(backend.lastOrderId())) && ShadowToast.shownToastCount() > toasts);
        assertFalse(perfect.isFinishing());
        assertNotEquals("操作成功", lastToast());
        // The payment never completes, so the activity stays open and the server's is_pay stays 0.
        assertEquals("0", nannyInfo().get("is_pay").getAsString());
    }

    @Test
    public void showImageFullScreenAndPlayVideo() throws Exception {
        PerfectInfoActivity perfect = openProfile();
        tap(row(perfect.mRecyclerView, 2));
        tap(row(perfect.showFragment.mImageRv, 0));
        ImageListShowActivity viewer = (ImageListShowActivity) next(perfect);
        ViewGroup watcher = viewer.getWindow().getDecorView().findViewById(R.id.view_image_watcher);
        assertEquals(View.VISIBLE, watcher.getVisibility());
        ViewPager pages = (ViewPager) watcher.getChildAt(0);
        // The viewer gets a single page, for the tapped image, whose URI is the first saved show
        // image's path.
        assertEquals(1, pages.getAdapter().getCount());
        assertTrue(viewer.uris.get(0).toString().endsWith("placeholder/show_2a.png"));
        ImageView picture = (ImageView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
        // The picture loads asynchronously, so the tap waits until a drawable is set.
        waitUntil(() -> picture.getDrawable() != null);
        // Tapping the picture closes the viewer.
        tap(picture);
        assertTrue(viewer.isFinishing());

        File video = video("clip.mp4");
        openGallery(row(perfect.showFragment.mVideoRv, 0));
        pickFromGallery(perfect, List.of(media(video, "video/mp4")));
        tap(row(perfect.showFragment.mVideoRv, 0));
        VideoShowActivity player = (VideoShowActivity) next(perfect);
        // Finds the VideoView playing the picked file's path, wherever it sits in the player's
        // layout, and checks that it started.
        ShadowVideoView playing = shadowOf(find(player.getWindow().getDecorView(), VideoView.class,
                v -> video.getPath().equals(shadowOf(v).getVideoURIString())));
        assertEquals(ShadowVideoView.START, playing.getCurrentVideoState());
    }

    /** Opens the profile from the nanny's Mine page, once all three tabs show her data. */
    private PerfectInfoActivity openProfile() {
        loginAs("13900000002", "nanny123");
        MainActivity main = openMine();
        // Row 1 of the nanny's Mine list opens the profile editor.
        row(main.findViewById(R.id.mine_item_about_rv), 1).performClick();
        PerfectInfoActivity perfect = (PerfectInfoActivity) next(main);
        // Each tab fills from its own request, so the wait covers the upload token, the age and
        // service fields, the job tab's uploadTag, and the three rows of the show grid.
        waitUntil(() -> perfect.uploadToken != null
                && "45".equals(perfect.personFragment.mAgeTv.getText().toString())
                && "住家保姆".equals(perfect.jobFragment.mServeClassifyEt.getText().toString())
                && perfect.jobFragment.uploadTag != null
                && perfect.showFragment.mImageRv.getAdapter().getItemCount() == 3);
        return perfect;
    }

    private JsonObject nannyInfo() throws Exception {
        // Each call reads the server afresh, so it reflects the last save.
        return post("user/userInfo", MyApplication.getAuthorization(), "").getAsJsonObject("data").getAsJsonObject("nannyInfo");
    }

    /** Empties one field, asks the tab to go on, and expects its prompt; then puts the value back. */
    private static void assertRequired(PerfectInfoActivity perfect, int tab, View page, int fieldId, String prompt, View commit) {
        // The old text is kept and put back afterwards, so later fields are tested with this one
        // filled.
        TextView field = page.findViewById(fieldId);
        CharSequence value = field.getText();
        field.setText("");
        tap(commit);
        assertEquals(prompt, lastToast());
        // A failed check must leave the pager on the tab under test.
        assertEquals(tab, perfect.mTabViewpager.getCurrentItem());
        field.setText(value);
    }

    /** Turns the open picker's wheel to option (the options come from the backend's tags) and confirms. */
    private static void choose(String option) {
        NumberPicker wheel = wheel();
        // The option must be one of the wheel's displayed values, which come from the backend's
        // tags.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        confirmPicker();
    }

    private static void openTagDialog(TextView field) {
        tap(field);
        // The tap must leave the latest dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void closeTagDialog(TextView field) {
        openTagDialog(field);
        // close_iv shuts the dialog without picking anything.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.close_iv));
    }

    /** A tap, then the main looper runs (which also releases ButterKnife's click debounce). */
    private static void tap(View view) {
        view.performClick();
        // Idling after the click also releases ButterKnife's debounce, so the next tap goes
        // through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view that opens the gallery, once ButterKnife's click debounce (released on the main
     * looper) and PictureSelector's let it through.
     */
    private static void openGallery(View view) {
        // PictureSelector refuses a second open too soon after the last, so both guards are
        // released before the tap.
        releaseClickGuards();
        shadowOf(Looper.getMainLooper()).idle();
        tap(view);
    }

    private static LocalMedia media(File file, String mimeType) {
        LocalMedia media = new LocalMedia();
        // The path, file name and MIME type are what pickFromGallery's consumers read.
        media.setPath(file.getPath());
        media.setFileName(file.getName());
        media.setMimeType(mimeType);
        return media;
    }

    private static File file(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The text goes in with the platform default charset; the upload tests compare raw bytes,
        // so only the bytes matter.
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /** A video file whose size and bitrate the media framework reports. */
    private static File video(String name) throws Exception {
        File video = file(name, "video " + name);
        // Width 640, height 480 and bitrate 2000000 are keyed by the file's path, which the app
        // must pass unchanged.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        return video;
    }

    /** Like waitUntil, but lets the app's delayed messages come due too. */
    static void waitWithClock(BooleanSupplier done) {
        // Up to 200 rounds of 100 ms of looper time plus 20 ms of real sleep: 20 s of app clock
        // and about 4 s of wall time before the timeout assert.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so the test fails instead of looping on.
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
