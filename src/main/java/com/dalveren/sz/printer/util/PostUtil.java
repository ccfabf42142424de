package com.dalveren.sz.printer.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread's queue, so it runs after the current frame's work.
 */
public final class PostUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PostUtil() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
