package com.dalveren.sz.mediasdk.voiceover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.SSZMediaManager;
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

/** The edit page's voice-over: the page comes up on the job's clip with its record button idle, and a tap starts a recording. */
@RunWith(RobolectricTestRunner.class)
public class SSZMediaVoiceOverActivityTest {

    @Test
    public void voiceOverPageComesUpAndItsRecordButtonStartsARecording() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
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
        job.setVideoMillisecondDuration(4000);
        EditJobManager.getInstance().putComposeEntity(jobId, job);

        // As the edit page's menu does for its voice-over action (MultipleEditBridge.onMenuClick).
        Activity editPage = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMediaVoiceOverActivity.Companion.startForMultiVideo(editPage, config);
        Intent started = shadowOf(editPage).getNextStartedActivity();
        assertEquals(SSZMediaVoiceOverActivity.class.getName(), started.getComponent().getClassName());
        SSZMediaVoiceOverActivity page = Robolectric.buildActivity(SSZMediaVoiceOverActivity.class, started).setup().get();
        assertFalse(page.isFinishing());

        // The player loads the clip on its own thread; a tap while it is still loading is dropped.
        for (int i = 0; i < 100 && page.getVideoPlayer().isBuffering(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        View record = page.findViewById(R.id.voice_over_record_button);
        assertTrue(record.isEnabled());
        assertFalse(record.isSelected());
        record.performClick();
        assertTrue(record.isSelected());
        assertEquals(View.VISIBLE, page.findViewById(R.id.voice_over_volume_bar).getVisibility());
    }
}
