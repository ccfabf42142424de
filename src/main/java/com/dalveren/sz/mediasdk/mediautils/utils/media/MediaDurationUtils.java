package com.dalveren.sz.mediasdk.mediautils.utils.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

public final class MediaDurationUtils {
    private static final String TAG = "MediaDurationUtils";

    private MediaDurationUtils() {
    }

    /** The length in ms of the audio or video file, or 0 when it cannot be read. */
    public static long getDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            Logger.error(TAG, "getDuration failed: " + path, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }
}
