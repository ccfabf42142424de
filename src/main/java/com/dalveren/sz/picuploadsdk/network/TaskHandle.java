package com.dalveren.sz.picuploadsdk.network;

import okhttp3.Call;

/**
 * Handle of one queued upload: cancels its HTTP call and tells whether it has finished.
 */
public class TaskHandle {
    private volatile Call call;
    private volatile boolean canceled;
    private volatile boolean finished;

    public synchronized void setCall(Call call) {
        this.call = call;
        if (canceled && call != null) {
            call.cancel();
        }
    }

    public synchronized void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }
}
