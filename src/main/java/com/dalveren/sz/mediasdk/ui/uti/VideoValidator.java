/*
 * The picker's check of a picked video before it is used: 1 when it can be used, 2 when its frame
 * is too large to decode, 3 when the file holds no readable video (format not supported). A video
 * whose frame is larger than the editor takes smoothly gets a smaller copy first (needCompress,
 * createExportTask; LowResolutionHelper runs the tasks).
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.graphics.Bitmap;

import com.dalveren.sz.mediasdk.data.SSZMediaResultFile;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressTask;
import com.dalveren.sz.mediasdk.ui.uti.compress.video.TranscodeListener;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public final class VideoValidator {

    private VideoValidator() {
    }

    public static int validate(String path) {
        if (MediaUtils.checkMediaType(path) != MediaUtils.MEDIA_OK) {
            return 3;
        }
        MediaInfoUtils.MediaInfo info = MediaInfoUtils.getMediaInfo(path);
        if (Math.max(info.width, info.height) > MediaUtils.MAX_VIDEO_SIDE) {
            return 2;
        }
        return 1;
    }

    /** Shorter frame side (px) above which a video is compressed first; up to 2160 when high resolution is allowed. */
    private static final int MAX_SHORT_SIDE = 1080;
    private static final int MAX_SHORT_SIDE_HIGH = 2160;

    /** Whether the video needs a smaller copy before it is trimmed or edited; pictures never do. */
    public static boolean needCompress(SSZLocalMedia media, boolean allowHighResolution) {
        if (media == null || media.getPictureType() == null || !media.getPictureType().startsWith("video")) {
            return false;
        }
        int width = media.getWidth();
        int height = media.getHeight();
        if (width <= 0 || height <= 0) {
            MediaInfoUtils.MediaInfo info = MediaInfoUtils.getMediaInfo(media.getPath());
            width = info.width;
            height = info.height;
        }
        return Math.min(width, height) > (allowHighResolution ? MAX_SHORT_SIDE_HIGH : MAX_SHORT_SIDE);
    }

    /**
     * The task that writes the smaller copy of the video into the helper's job output folder and
     * stores its path on the media (getCompressPath); null when the video needs none. The helper
     * hears how the task goes.
     */
    public static CompressTask createExportTask(final SSZLocalMedia media, boolean allowHighResolution,
                                                final LowResolutionHelper helper) {
        if (!needCompress(media, allowHighResolution)) {
            return null;
        }
        final String jobId = helper.getJobId() == null ? "" : helper.getJobId();
        CompressTask task = new CompressTask() {
            @Override
            protected SSZMediaResultFile doInBackground() throws CompressException {
                String outputPath = new File(StorageUtils.getOutputDir(helper.getContext(), jobId),
                        UUID.randomUUID().toString().replace("-", "") + ".mp4").getPath();
                final int[] result = {-1};
                try {
                    VideoTranscoderFactory.create(helper.getContext()).transcode(media.getPath(), false,
                            JobConfigUtils.getEncodeSetting(jobId, 0), outputPath,
                            JobConfigUtils.getOutputSetting(jobId), JobConfigUtils.getCodecSetting(jobId),
                            0, 0, null, null, null, new TranscodeListener() {
                                @Override
                                public void onFirstFrame(Bitmap bitmap) {
                                    // the copy needs no cover of its own
                                }

                                @Override
                                public void onComplete(int ret) {
                                    result[0] = ret;
                                }
                            });
                } catch (IOException e) {
                    throw new CompressException(-1, e.getMessage());
                }
                if (result[0] != 0) {
                    throw new CompressException(result[0], "compress failed for " + media.getPath());
                }
                media.setCompressPath(outputPath);
                MediaInfoUtils.MediaInfo info = MediaInfoUtils.getMediaInfo(outputPath);
                return new SSZMediaResultFile(outputPath, info.width, info.height);
            }
        };
        task.setListener(helper);
        return task;
    }
}
