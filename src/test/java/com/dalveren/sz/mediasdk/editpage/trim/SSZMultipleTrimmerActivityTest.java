package com.dalveren.sz.mediasdk.editpage.trim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.editpage.EditJobManager;
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity;
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

/** The edit page's trim: the trim page shows the job's clip on its timeline and its done button hands the clip list back to the job. */
@RunWith(RobolectricTestRunner.class)
public class SSZMultipleTrimmerActivityTest {

    @Test
    public void trimPageShowsTheClipAndReturnsToTheEditPage() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        new FileOutputStream(clip).close();
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getMultipleVideoConfig().setSupportMultipleVideo(true);
        config.getGeneralConfig().setBusinessId("shop");
        String jobId = SSZMediaManager.getInstance().createMediaJob(config);
        SSZEditPageComposeEntity job = new SSZEditPageComposeEntity();
        SSZEditPageMediaEntity media = new SSZEditPageMediaEntity();
        media.setPath(clip.getPath());
        media.setDuration(4000);
        job.getMedias().add(media);
        EditJobManager.getInstance().putComposeEntity(jobId, job);

        // As the edit page's menu does for its trim action (MultipleEditBridge.onMenuClick).
        Activity editPage = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMultipleTrimmerActivity.Companion.launch(editPage, config, "edit_page", 0, 0);
        Intent started = shadowOf(editPage).getNextStartedActivity();
        assertEquals(SSZMultipleTrimmerActivity.class.getName(), started.getComponent().getClassName());
        SSZMultipleTrimmerActivity page = Robolectric.buildActivity(SSZMultipleTrimmerActivity.class, started).setup().get();
        assertFalse(page.isFinishing());

        // The player reports its render size: the timeline is laid out with one strip for the clip.
        page.getVideoPlayer().businessListener.onVideoSizeChanged(720, 1280, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup track = page.findViewById(ViewIds.track_container);
        assertEquals(1, track.getChildCount());

        SSZMultipleTrimTopView top = page.findViewById(ViewIds.trimTopView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // its buttons ignore taps within 0.5 s of the clock's start
        top.getDoneButton().performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertFalse(shadowOf(page).getResultIntent().getBooleanExtra("has_edit", true));
        assertEquals(clip.getPath(), EditJobManager.getInstance().getComposeEntity(jobId).getMedias().get(0).getPath());
    }
}
