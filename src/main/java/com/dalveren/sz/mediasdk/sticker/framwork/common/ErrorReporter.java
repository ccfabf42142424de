package com.dalveren.sz.mediasdk.sticker.framwork.common;

import com.dalveren.sz.mediasdk.util.MediaLogger;

/**
 * Reports a caught failure of the sticker framework to the media SDK's log.
 */
public final class ErrorReporter {
    private static final String TAG = "StickerError";

    private ErrorReporter() {
    }

    public static void report(Throwable t, String message) {
        MediaLogger.e(TAG, message, t);
    }
}
