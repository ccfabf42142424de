/*
 * Starts a named Android HandlerThread and returns a Handler that posts onto its looper.
 */
package com.dalveren.network.task;

import android.os.Handler;
import android.os.HandlerThread;

public class NamedHandlerThread extends HandlerThread {
    NamedHandlerThread(String name) {
        super(name);
    }

    Handler startHandler() {
        start();
        return new Handler(getLooper());
    }
}
