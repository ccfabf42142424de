/*
 * Accepts camera frames and bitmaps, wraps each in a task on a two-thread pool created on first
 * use, and returns decode results to the caller's callback on the main thread. The callback-taking
 * scan overloads check their input and build a ScanTask or BitmapTask, and enqueueTask runs it.
 * The task's run calls doScan, which reaches ScanCore through the synchronous scan overloads, then
 * passes the outcome to notifyResult. The volatile stopped flag, set by stop and cleared by start,
 * is read by tasks and by notifyResult. lastResult and lastResultTime are shared by both workers
 * under the manager's lock to suppress repeated results.
 */
package com.ixletra;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.ixletra.analysis.core.ScanCore;
import com.ixletra.analysis.result.ScanCallback;
import com.ixletra.analysis.result.ScanResult;
import com.ixletra.analysis.statistics.ScanStatistics;
import com.ixletra.analysis.statistics.ScanTiming;
import com.ixletra.utils.ScanLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 二维码扫描管理类
 */
public class ScanManager {

    private static final String TAG = "ScanManager";

    //是否打开统计
    public boolean statisticsEnabled = false;
    //是否打开报时统计
    public boolean taskDelayLogEnabled = false;
    //扫码线程池 2条执行线程
    public ExecutorService executor;
    //等待执行的任务
    public PriorityBlockingQueue taskQueue;
    //统计
    public ScanStatistics statistics;
    //sdk被停了
    public volatile boolean stopped;
    //发送给用户的返回结果
    public ScanResult lastResult = null;
    //发送给用户的时间
    public long lastResultTime = 0L;
    public Handler mainHandler;
    public ScanCore scanCore;

    public ScanManager() {
        this.scanCore = new ScanCore();
        this.statistics = new ScanStatistics();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // 保持只用两个线程，可以处理扫码任务
    public final synchronized void enqueueTask(Runnable runnable) {
        // Synchronized so the pool is created only once and the size check and clear are not
        // interleaved with stop(), which locks the same object.
        int maxTaskCount = 4;
        // The pool is built on first use and rebuilt after stop() sets executor to null, so each
        // rebuild also gets a new queue. Core and maximum size are both 2 and the priority queue
        // has no bound, so at most two scans run at once and the rest wait.
        if (executor == null) {
            this.taskQueue = new PriorityBlockingQueue<Runnable>(maxTaskCount);
            this.executor = new ThreadPoolExecutor(2, 2, 0L,
                    TimeUnit.MILLISECONDS, taskQueue,
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread result = new Thread(r);
                            result.setName("scan_" + result.getId());
                            return result;
                        }
                    });
        }
        int size = taskQueue.size();
        // When four or more tasks are waiting, all of them are dropped before the new one is
        // added, and their callbacks get no result. Example: two tasks running and four queued,
        // then a fifth arrives; the queue is emptied and the fifth waits alone.
        if (size >= maxTaskCount) {
            taskQueue.clear();
            ScanLog.debug(TAG, "Too much task! ThreadPool task size = " + size);
        }
        executor.execute(runnable);
    }

    public ScanStatistics getStatistics() {
        return statistics;
    }

    // what: 0 成功, 1 已停止, 2 失败
    public void notifyResult(int what, ScanResult scanResult, ScanTiming timing, final ScanCallback scanCallback) {
        // Once stopped, the callback is skipped entirely but timing is still tracked below. Any
        // what other than 0, or a null result, is reported as a failure.
        if (scanCallback != null && !stopped) {
            if (what != 0 || scanResult == null) {
                mainHandler.post(() -> scanCallback.onScanFailed());
            } else {
                final long currentTime = System.currentTimeMillis();
                synchronized (this) {
                    // A result equal to the last delivered one, as judged by ScanResult.equals, is
                    // suppressed unless more than 2000 ms have passed. Example: the same code at
                    // t=0, 1500 and 2100 ms is delivered at 0 and 2100 only. The lock keeps this
                    // check and the update atomic across both worker threads.
                    if (!scanResult.equals(lastResult) || currentTime - lastResultTime > 2000L) {
                        lastResult = scanResult;
                        lastResultTime = currentTime;
                        // Posting to the main looper makes the callback run on the UI thread,
                        // after this method has returned.
                        mainHandler.post(() -> scanCallback.onScanCompleted(scanResult.type, scanResult.code));
                    }
                }
            }
        }
        if (timing != null) {
            long curr = System.currentTimeMillis();
            // timing.elapsedMillis carries the task's creation time, so elapsed is the total
            // latency, and subtracting the scan time leaves the queue wait. Example: created at
            // 1000, finished at 1300 after a 200 ms scan, giving a delay of 100.
            long elapsed = curr - timing.elapsedMillis;
            trackTaskTime(what, timing.cameraMillis, elapsed - timing.cameraMillis);
        }
    }

    public final void trackTaskTime(int what, long cameraTime, long taskWaitTime) {
        ScanLog.debug(TAG, "trackTaskTime status:" + what + " duation:" + cameraTime + " delay:" + taskWaitTime);
    }

    public @Nullable
    ScanResult scan(byte[] data, int width, int height, int num) {
        // Decodes synchronously on the calling thread; tasks call it from pool threads. num is
        // passed to ScanCore as the scan type (1 barcode, 2 QR).
        if (this.scanCore != null) {
            return this.scanCore.scanData(data, width, height, num);
        }
        return null;
    }

    public void scanBar(byte[] data, int width, int height, ScanCallback callback) {
        this.scan(data, width, height, 1, callback);
    }

    public void scanQr(byte[] data, int width, int height, ScanCallback callback) {
        this.scan(data, width, height, 2, callback);
    }

    public void showStatisticsLog(boolean show) {
        this.statisticsEnabled = show;
    }

    public void showTaskDelayLog(boolean show) {
        this.taskDelayLogEnabled = show;
    }

    public void start() {
        this.stopped = false;
        ScanLog.info(TAG, "ScanManager start");
    }

    public void stop() {
        this.stopped = true;
        // shutdown lets tasks that are already queued run. They see stopped and report status 1,
        // which notifyResult reduces to timing only. Setting executor to null makes the next
        // enqueueTask build a new pool.
        synchronized (this) {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
        ScanLog.info(TAG, "ScanManager stop");
    }

    /**
     * 将二维码放入扫码队列 如果当前任务队列太多了就清空队列
     */
    public void scan(byte[] data, int width, int height, int scanType, ScanCallback callback) {
        // Invalid input goes to notifyResult with status 2, so the callback gets onScanFailed
        // unless the manager is stopped.
        if (data == null || width <= 0 || height <= 0) {
            this.notifyResult(2, null, null, callback);
            ScanLog.warn(TAG, "scan data failed - params error. data=" + data + "width=" + width + "height=" + height);
            return;
        }
        ScanTask scanTask = new ScanTask(data, width, height, scanType, callback);
        enqueueTask(scanTask);
    }

    public @Nullable
    ScanResult scan(Bitmap bitmap) {
        if (this.scanCore != null) {
            return this.scanCore.scanBitmap(bitmap);
        }
        return null;
    }

    public void scan(Bitmap bitmap, ScanCallback callback) {
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            BitmapTask task = new BitmapTask(bitmap, callback);
            enqueueTask(task);
        } else {
            this.notifyResult(2, null, null, callback);
            ScanLog.warn(TAG, "scan bitmap failed - bitmap is invalid");
        }
    }

    //  扫码任务
    public class ScanTask implements Runnable, Comparable<ScanTask> {

        public byte[] data;
        public int width;
        public int height;
        // 1 扫一维码 2 扫二维码
        public int scanType;
        /**
         * Set at creation; it decides the priority order and is the base for the delay
         * measurement.
         */
        public long startTime;
        /**
         * Held weakly so a queued task does not keep the caller alive. If the callback is
         * collected first, get() returns null and notifyResult skips delivery.
         */
        public WeakReference<ScanCallback> callbackRef;

        public ScanTask() {
        }

        public ScanTask(byte[] data, int width, int height, int scanType, ScanCallback scanCallback) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.scanType = scanType;
            this.startTime = System.currentTimeMillis();
            this.callbackRef = new WeakReference<ScanCallback>(scanCallback);
        }

        // 新任务排在前面
        @Override
        public int compareTo(@Nullable ScanTask oa) {
            // A null argument puts this task first.
            if (oa == null) {
                return -1;
            }
            // Returns oa minus this, so the newer task sorts first and the pool takes it first.
            // Example: this=1000 and oa=900 gives -100.
            return Long.valueOf(oa.startTime - this.startTime).intValue();
        }

        // 子类 bitmap 会重写它
        public ScanResult doScan() {
            return ScanManager.this.scan(data, width, height,scanType);
        }

        @Override
        public void run() {
            ScanTiming sTiming = null;
            if (taskDelayLogEnabled) {
                sTiming = new ScanTiming();
                sTiming.elapsedMillis = startTime;
            }
            // Tasks still queued when stop() ran end here without scanning.
            if (stopped) {
                ScanManager.this.notifyResult(1, null, sTiming, callbackRef.get());
                return;
            }

            long start = System.currentTimeMillis();
            ScanResult result = doScan();
            long end = System.currentTimeMillis();
            // Uses the notifyResult codes: 0 for a decoded result, 2 when nothing was found.
            int status = (result != null) ? 0 : 2;
            long time = end - start;
            if (taskDelayLogEnabled) {
                if (sTiming != null) {
                    sTiming.cameraMillis = time;
                }
            }
            if (statisticsEnabled) {
                statistics.record(result, time);
            }
            ScanManager.this.notifyResult(status, result, sTiming, callbackRef.get());
            if (result != null) {
                ScanLog.info(TAG, "scan Data -  time:" + time + " type:" + result.type + " code:" + result.code);
                // A BitmapTask has scanType 0, so bitmap scans log no duration metric.
                if (scanType == 1) {
                    ScanLog.logDuration("barcode_scan_succeed_time_cost", time);
                } else if (scanType == 2) {
                    ScanLog.logDuration("qr_code_scan_succeed_time_cost", time);
                }
            } else {
                ScanLog.info(TAG, "scan Data -  time:" + time + " type: error");
                if (scanType == 1) {
                    ScanLog.logDuration("barcode_scan_failed_time_cost", time);
                } else if (scanType == 2) {
                    ScanLog.logDuration("qr_code_scan_failed_time_cost", time);
                }
            }
        }
    }

    public class BitmapTask extends ScanTask {
        public Bitmap bitmap;

        public BitmapTask(Bitmap bitmap, ScanCallback callback) {
            // The no-argument constructor leaves data null and scanType 0. Only bitmap, callback
            // and start time are set, and the overridden doScan never reads data.
            super();
            this.bitmap = bitmap;
            this.callbackRef = new WeakReference(callback);
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public ScanResult doScan() {
            return ScanManager.this.scan(this.bitmap);
        }
    }
}
