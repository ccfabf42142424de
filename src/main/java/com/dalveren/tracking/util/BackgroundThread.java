/*
 * A HandlerThread whose createHandler starts the thread and returns a Handler on its looper, so it
 * can be called only once.
 */
package com.dalveren.tracking.util;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundThread extends HandlerThread {

    public BackgroundThread(String name) {
        super(name);
    }

    public Handler createHandler() {
        start();
        return new Handler(getLooper());
    }
}
