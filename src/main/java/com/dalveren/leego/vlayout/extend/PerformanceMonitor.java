package com.dalveren.leego.vlayout.extend;

import android.util.Log;

/** Times the creation and binding of cell views; the times go to the debug log. */
public class PerformanceMonitor {
    private static final String TAG = "PerformanceMonitor";

    public long recordStart() {
        return System.nanoTime();
    }

    public void recordEnd(String phase, String cellType, long start) {
        Log.d(TAG, phase + " " + cellType + ": " + (System.nanoTime() - start) / 1000 + "us");
    }
}
