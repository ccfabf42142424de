/*
 * Reads the frames of the cover page from the video: the frame at a chosen time (the cover) and a
 * row of evenly spaced key frames (the thumbnail strip), decoded on one background thread with
 * MediaMetadataRetriever and handed back on the main thread. A newer loadFrameAt supersedes a
 * frame request that has not started yet, so dragging delivers the latest position.
 */
package com.dalveren.sz.mediasdk.cover;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.videoengine.view.SSZStaticSurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class CoverProcessor {
    private static final String TAG = "CoverProcessor";

    /** Exact frames for the cover, key frames for the thumbnails. */
    public static final Config DEFAULT_CONFIG = new Config(true);

    private final String videoPath;
    private final long durationMillis;
    private final long adjustedDurationMillis;
    private final Config config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger frameRequest = new AtomicInteger();
    private ExecutorService executor;
    private MediaMetadataRetriever retriever;
    private volatile boolean cancelled;

    /**
     * adjustedDurationMillis is the span the thumbnails cover (the playable part of the video); the
     * surface view shows the page's preview and is not drawn into here.
     */
    public CoverProcessor(String videoPath, long durationMillis, long adjustedDurationMillis,
                          SSZStaticSurfaceView surfaceView, Config config) {
        this.videoPath = videoPath;
        this.durationMillis = durationMillis;
        this.adjustedDurationMillis = adjustedDurationMillis;
        this.config = config == null ? DEFAULT_CONFIG : config;
    }

    public void prepare() {
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
            } catch (Exception e) {
                Logger.info(TAG, "prepare failed: " + e.getMessage());
                releaseRetriever();
            }
        });
    }

    /** Decodes the frame at timeMillis scaled to width x height and hands it to callback. */
    public void loadFrameAt(long timeMillis, int width, int height, FrameCallback callback) {
        if (executor == null || cancelled) {
            return;
        }
        final int request = frameRequest.incrementAndGet();
        final long time = Math.max(0, Math.min(timeMillis, durationMillis > 0 ? durationMillis : timeMillis));
        executor.execute(() -> {
            if (cancelled || request != frameRequest.get()) {
                return;
            }
            Bitmap frame = decode(time, width, height,
                    config.exactCoverFrame ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame != null) {
                post(() -> callback.onFrameLoaded(frame, time));
            }
        });
    }

    /** Decodes count key frames spread over the adjusted duration, each scaled to width x height. */
    public void loadThumbnails(int count, int width, int height, ThumbnailCallback callback) {
        if (executor == null || cancelled) {
            return;
        }
        executor.execute(() -> {
            if (retriever == null) {
                post(() -> callback.onError(new IllegalStateException("video cannot be read: " + videoPath)));
                return;
            }
            for (int i = 0; i < count && !cancelled; i++) {
                final int index = i;
                final long time = count <= 0 ? 0 : adjustedDurationMillis * i / count;
                Bitmap frame = decode(time, width, height, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame != null) {
                    post(() -> callback.onKeyframeLoaded(frame, index, time));
                }
            }
            post(callback::onComplete);
        });
    }

    private Bitmap decode(long timeMillis, int width, int height, int option) {
        if (retriever == null) {
            return null;
        }
        try {
            long timeUs = timeMillis * 1000;
            if (width > 0 && height > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                return retriever.getScaledFrameAtTime(timeUs, option, width, height);
            }
            Bitmap frame = retriever.getFrameAtTime(timeUs, option);
            if (frame != null && width > 0 && height > 0) {
                return Bitmap.createScaledBitmap(frame, width, height, true);
            }
            return frame;
        } catch (Exception e) {
            Logger.info(TAG, "decode failed at " + timeMillis + ": " + e.getMessage());
            return null;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            if (!cancelled) {
                runnable.run();
            }
        });
    }

    private void releaseRetriever() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
                Logger.info(TAG, "release failed: " + e.getMessage());
            }
            retriever = null;
        }
    }

    /** Stops all pending work; nothing is delivered afterwards. */
    public void cancel() {
        cancelled = true;
        if (executor != null) {
            executor.execute(this::releaseRetriever);
            executor.shutdown();
        }
    }

    /** How the cover frame is picked: the exact frame at the time, or the key frame nearest to it. */
    public static final class Config {
        public final boolean exactCoverFrame;

        public Config(boolean exactCoverFrame) {
            this.exactCoverFrame = exactCoverFrame;
        }
    }

    public interface FrameCallback {
        void onFrameLoaded(Bitmap frame, long frameTimeMillis);
    }

    public interface ThumbnailCallback {
        void onKeyframeLoaded(Bitmap frame, int index, long frameTimeMillis);

        void onComplete();

        void onError(Throwable throwable);
    }
}
