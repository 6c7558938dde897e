package com.obmetia.homemaking.nanny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.obmetia.homemaking.AppTestBase;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.JobSearchActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Applying to become a nanny (JobSearchActivity): the review states, the form's checks, the uploads and the submit. */
public class NannyWorkApplicationTest extends AppTestBase {

    /** From the start: no application yet -> the form; filled, three uploads, submitted -> under review. */
    @Test
    public void customerAppliesFromTheJobTabAndTheApplicationGoesUnderReview() throws Exception {
        Activity main = mainAs("13800000001", "customer123");
        click(main, R.id.job_rb);
        Activity form = next(main);
        assertTrue(form instanceof JobSearchActivity);
        waitUntil(() -> form.findViewById(R.id.input_sl).getVisibility() == View.VISIBLE);
        assertEquals("13800000001", text(form, R.id.phone_et));

        type(form, R.id.name_et, "周阿姨");
        pick(form, R.id.age_tv);
        pick(form, R.id.native_et);
        pick(form, R.id.education_et);
        pick(form, R.id.serveClassify_et);
        pick(form, R.id.workPlace_et);
        pick(form, R.id.nowPlace_et);
        type(form, R.id.workExper_et, "做过五年住家保姆。");
        image(form, R.id.healthCard_iv, "health");
        image(form, R.id.company_legalperson_sfzC1_iv, "front");
        image(form, R.id.company_legalperson_sfzC2_iv, "back");
        click(form, R.id.commit_tv);
        waitUntil(() -> form.findViewById(R.id.commitSuccess_ll).getVisibility() == View.VISIBLE);
        assertEquals(form.getString(R.string.wait_check), text(form, R.id.applyStatus_tv));

        // Opened again, the page reads the state the server keeps: under review, and its button closes the page.
        Activity again = launch(JobSearchActivity.class);
        waitUntil(() -> again.findViewById(R.id.commitSuccess_ll).getVisibility() == View.VISIBLE);
        assertEquals(again.getString(R.string.wait_check), text(again, R.id.applyStatus_tv));
        assertEquals(again.getString(R.string.complete), text(again, R.id.order_tv));
        click(again, R.id.order_tv);
        assertTrue(again.isFinishing());
    }

    /** Rule: the first missing field, a phone of the wrong format or a missing image stops the submit. */
    @Test
    public void formStopsAtTheFirstMissingOrWrongField() throws Exception {
        loginAs("13800000001", "customer123");
        Activity form = launch(JobSearchActivity.class);
        waitUntil(() -> form.findViewById(R.id.input_sl).getVisibility() == View.VISIBLE);
        click(form, R.id.commit_tv);
        assertEquals(form.getString(R.string.publish_name_hint), lastToast());

        type(form, R.id.name_et, "周阿姨");
        click(form, R.id.commit_tv);
        assertEquals(form.getString(R.string.job_select) + form.getString(R.string.job_age), lastToast());

        pick(form, R.id.age_tv);
        pick(form, R.id.native_et);
        type(form, R.id.phone_et, "1380000000");
        click(form, R.id.commit_tv);
        assertEquals(form.getString(R.string.job_phone_hint), lastToast());

        type(form, R.id.phone_et, "13800000001");
        pick(form, R.id.education_et);
        pick(form, R.id.serveClassify_et);
        pick(form, R.id.workPlace_et);
        pick(form, R.id.nowPlace_et);
        type(form, R.id.workExper_et, "做过五年住家保姆。");
        click(form, R.id.commit_tv);
        assertEquals(form.getString(R.string.job_select) + form.getString(R.string.job_healthCard), lastToast());

        image(form, R.id.healthCard_iv, "health");
        click(form, R.id.commit_tv);
        assertEquals(form.getString(R.string.job_select) + form.getString(R.string.shopInto_company_legalperson_sfz1), lastToast());
    }

    /** Rule: a rejected application shows the reason, and re-apply opens the form. */
    @Test
    public void rejectedApplicationShowsTheReasonAndReopensTheForm() {
        loginAs("13800000006", "customer456");
        Activity page = launch(JobSearchActivity.class);
        waitUntil(() -> page.findViewById(R.id.commitSuccess_ll).getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.check_fail), text(page, R.id.applyStatus_tv));
        assertEquals("健康证照片不清晰，请重新上传", text(page, R.id.describe_tv));
        assertEquals(page.getString(R.string.reApply), text(page, R.id.order_tv));
        click(page, R.id.order_tv);
        assertEquals(View.VISIBLE, page.findViewById(R.id.input_sl).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.commitSuccess_ll).getVisibility());
    }

    /** Opens a picker (a bottom dialog) and confirms the choice it offers. */
    private static void pick(Activity activity, int id) {
        click(activity, id);
        confirmPicker();
    }

    /** Taps an image slot and hands the screen the picture selector's result: a fresh PNG file. */
    private static void image(Activity activity, int id, String name) throws Exception {
        // The selector ignores a second open within 800 ms of the last one.
        releaseClickGuards();
        click(activity, id);
        File file = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        pickFromGallery(activity, List.of(media));
    }
}
