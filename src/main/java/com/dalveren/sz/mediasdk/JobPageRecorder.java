/*
 * Counts the media pages each job has on screen: a page is counted once it shows and uncounted
 * when it finishes.
 */
package com.dalveren.sz.mediasdk;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.util.HashMap;
import java.util.Map;

public final class JobPageRecorder {
    private static final String TAG = "JobPageRecorder";
    private static final JobPageRecorder INSTANCE = new JobPageRecorder();

    private final Map<String, Integer> pageCounts = new HashMap<>();

    private JobPageRecorder() {
    }

    public static JobPageRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void onPageShow(String jobId) {
        Integer count = pageCounts.get(jobId);
        pageCounts.put(jobId, count == null ? 1 : count + 1);
        Logger.i(TAG, "onPageShow jobId=" + jobId + " pages=" + pageCounts.get(jobId));
    }

    public synchronized void onPageFinish(String jobId) {
        Integer count = pageCounts.get(jobId);
        if (count == null) {
            return;
        }
        if (count <= 1) {
            pageCounts.remove(jobId);
        } else {
            pageCounts.put(jobId, count - 1);
        }
        Logger.i(TAG, "onPageFinish jobId=" + jobId + " pages=" + (count - 1));
    }
}
