/*
 * Joins the clips of a camera recording, in order, into one mp4 in the job's media folder. The
 * clips come from the same camera session, so their tracks share formats and are copied as they
 * are (no re-encoding): each clip's samples follow the previous clip's end. Runs in the
 * background; the callback hears the outcome on the main thread, and onFinish comes last either
 * way.
 */
package com.dalveren.sz.mediasdk.camera;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class VideoMerger {
    private static final String TAG = "VideoMerger";

    public interface MergeCallback {
        void onFailed();

        void onSuccess(String output);

        void onFinish();
    }

    private VideoMerger() {
    }

    public static void merge(Activity activity, String dir, List<String> videos, MergeCallback callback) {
        final List<String> inputs = new ArrayList<>(videos);
        final String output = new File(dir, "merged_" + System.currentTimeMillis() + ".mp4").getPath();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try {
                concat(inputs, output);
                ok = true;
            } catch (IOException | RuntimeException e) {
                Logger.warn(TAG, "merge failed: " + e.getMessage());
                new File(output).delete();
                ok = false;
            }
            final boolean success = ok;
            main.post(() -> {
                if (activity != null && activity.isFinishing()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(output);
                } else {
                    callback.onFailed();
                }
                callback.onFinish();
            });
        }, TAG).start();
    }

    private static void concat(List<String> inputs, String output) throws IOException {
        MediaMuxer muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int videoTrack = -1;
        int audioTrack = -1;
        boolean started = false;
        long offsetUs = 0;
        ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            for (String input : inputs) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(input);
                    int clipVideo = -1;
                    int clipAudio = -1;
                    for (int i = 0; i < extractor.getTrackCount(); i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        if (mime == null) {
                            continue;
                        }
                        if (mime.startsWith("video/") && clipVideo < 0) {
                            clipVideo = i;
                            if (!started && videoTrack < 0) {
                                videoTrack = muxer.addTrack(format);
                            }
                        } else if (mime.startsWith("audio/") && clipAudio < 0) {
                            clipAudio = i;
                            if (!started && audioTrack < 0) {
                                audioTrack = muxer.addTrack(format);
                            }
                        }
                    }
                    if (!started) {
                        muxer.start();
                        started = true;
                    }
                    long clipEndUs = offsetUs;
                    int[][] pairs = {{clipVideo, videoTrack}, {clipAudio, audioTrack}};
                    for (int[] pair : pairs) {
                        if (pair[0] < 0 || pair[1] < 0) {
                            continue;
                        }
                        extractor.selectTrack(pair[0]);
                        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                        while (true) {
                            info.offset = 0;
                            info.size = extractor.readSampleData(buffer, 0);
                            if (info.size < 0) {
                                break;
                            }
                            info.presentationTimeUs = offsetUs + extractor.getSampleTime();
                            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                            muxer.writeSampleData(pair[1], buffer, info);
                            clipEndUs = Math.max(clipEndUs, info.presentationTimeUs);
                            extractor.advance();
                        }
                        extractor.unselectTrack(pair[0]);
                    }
                    // The next clip starts just after this one's last sample.
                    offsetUs = clipEndUs + 1;
                } finally {
                    extractor.release();
                }
            }
        } finally {
            if (started) {
                muxer.stop();
            }
            muxer.release();
        }
    }
}
