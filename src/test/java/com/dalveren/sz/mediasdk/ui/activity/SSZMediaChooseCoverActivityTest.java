package com.dalveren.sz.mediasdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.cover.CoverCallback;
import com.dalveren.sz.mediasdk.cover.SSZMECustomVideoCoverConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The cover choice: for a job whose host registered a cover config, the page shows the video's frame and its save hands that frame to the host as the cover. */
@RunWith(RobolectricTestRunner.class)
public class SSZMediaChooseCoverActivityTest {

    @Test
    public void saveHandsTheShownFrameToTheHostAsTheCover() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
        new FileOutputStream(video).close();
        String path = video.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addScaledFrame(DataSource.toDataSource(path), 0, 320, 240, frame);

        // The host files a job and registers its cover config with the SDK's cover chooser.
        String jobId = SSZMediaManager.getInstance().createMediaJob(new SSZMediaGlobalConfig());
        List<Bitmap> covers = new ArrayList<>();
        SSZMECustomVideoCoverConfig config = new SSZMECustomVideoCoverConfig();
        config.setJobId(jobId);
        config.setVideoPath(path);
        config.setCallback(new CoverCallback() {
            @Override public void mediaDidChooseCover(long timeMillis, Bitmap cover) { covers.add(cover); }
            @Override public void mediaDidCompressCover(String coverPath) { }
        });
        SSZMediaManager.getInstance().getCoverChooser().setConfig(jobId, config);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SSZMediaChooseCoverActivity.class)
                .putExtra("choose_cover_job_id", jobId);
        SSZMediaChooseCoverActivity page = Robolectric.buildActivity(SSZMediaChooseCoverActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
        // The frame is read on the page's own thread and handed back on the main one.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        page.findViewById(ViewIds.saveButton).performClick();
        assertEquals(1, covers.size());
        assertTrue(covers.get(0).sameAs(frame));
        assertTrue(page.isFinishing());
    }
}
