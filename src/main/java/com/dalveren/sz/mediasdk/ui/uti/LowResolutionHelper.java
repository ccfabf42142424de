/*
 * Makes the smaller copies of picked videos before they go on (to trimming or editing). start asks
 * the callback to fill the queues with the compress tasks (and each task's source path, in the
 * same order), runs the tasks one after the other and then calls onComplete on the main thread.
 * onProcessStart and onProcessEnd frame the run; when no video needs compressing (count 0) or no
 * task was queued, onComplete is posted to the main thread at once (it always comes after start
 * has returned). A failed or cancelled task ends the run with a
 * toast and without onComplete.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.data.SSZMediaResultFile;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressTask;

import java.util.LinkedList;
import java.util.Queue;

public class LowResolutionHelper implements CompressTask.CompressTaskListener {
    private static final String TAG = "LowResolutionHelper";

    public interface Callback {
        void onProcessStart();

        void onComplete();

        void onProcessEnd();

        void onFillQueues(@NonNull Queue<CompressTask> taskQueue, @NonNull Queue<String> pathQueue);
    }

    private final Context context;
    private final int count;
    private final String jobId;
    private final boolean fromAlbum;
    private final Queue<CompressTask> taskQueue = new LinkedList<>();
    private final Queue<String> pathQueue = new LinkedList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;

    /**
     * @param count     how many of the videos need compressing
     * @param fromAlbum whether the videos were picked on the album page (logged with the run)
     */
    public LowResolutionHelper(Context context, int count, String jobId, boolean fromAlbum) {
        this.context = context;
        this.count = count;
        this.jobId = jobId;
        this.fromAlbum = fromAlbum;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public String getJobId() {
        return jobId;
    }

    public void start() {
        if (callback == null) {
            return;
        }
        if (count <= 0) {
            postComplete();
            return;
        }
        callback.onFillQueues(taskQueue, pathQueue);
        Logger.info(TAG, "start: jobId = " + jobId + ", tasks = " + taskQueue.size() + ", fromAlbum = " + fromAlbum);
        if (taskQueue.isEmpty()) {
            postComplete();
            return;
        }
        callback.onProcessStart();
        runNext();
    }

    private void postComplete() {
        final Callback target = callback;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onComplete();
            }
        });
    }

    private void runNext() {
        CompressTask task = taskQueue.poll();
        if (task == null) {
            callback.onProcessEnd();
            callback.onComplete();
            return;
        }
        task.execute();
    }

    @Override
    public void onStart() {
        Logger.info(TAG, "compress start: " + pathQueue.peek());
    }

    @Override
    public void onSuccess(SSZMediaResultFile resultFile) {
        Logger.info(TAG, "compress done: " + pathQueue.poll() + " -> " + resultFile.getPath());
        runNext();
    }

    @Override
    public void onFailed(int errorCode) {
        Logger.error(TAG, "compress failed: " + pathQueue.poll() + ", code = " + errorCode);
        stop();
    }

    @Override
    public void onCancel() {
        Logger.info(TAG, "compress cancelled: " + pathQueue.poll());
        stop();
    }

    private void stop() {
        for (CompressTask task : taskQueue) {
            task.cancel();
        }
        taskQueue.clear();
        pathQueue.clear();
        callback.onProcessEnd();
        ToastUtils.showToast(context, StringRes.compress_failed_toast);
    }
}
