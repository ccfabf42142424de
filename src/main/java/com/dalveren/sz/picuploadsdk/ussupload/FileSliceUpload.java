/*
 * Uploads one local file in fixed-size slices and, when there is more than one slice, asks the
 * server to merge them. upload validates its inputs, builds a FileSliceManager and a
 * ProgressCounter, creates a semaphore with concurrency + 1 permits, and submits one task per
 * slice to a single-thread executor. Each slice task takes a permit and posts the slice bytes with
 * their etag. The shared uploadCallback then returns the permit, compares the etag the server
 * sends back, and either counts the slice, retries it, or fails the upload. Once every slice has
 * matched, a single-slice upload reports straight away, and otherwise one CommitTask is queued,
 * guarded by the merging flag.
 */
package com.dalveren.sz.picuploadsdk.ussupload;

import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.picuploadsdk.UploadConfig;
import com.dalveren.sz.picuploadsdk.callback.ProgressCallback;
import com.dalveren.sz.picuploadsdk.callback.ResultCallback;
import com.dalveren.sz.picuploadsdk.network.HttpRequest;
import com.dalveren.sz.picuploadsdk.parser.UploadResult;
import com.dalveren.sz.picuploadsdk.slice.FileSlice;
import com.dalveren.sz.picuploadsdk.slice.FileSliceManager;
import com.dalveren.sz.picuploadsdk.slice.ProgressCounter;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class FileSliceUpload {
    /**
     * Holds the concurrency, retry and chunk settings. The constructor builds stateStore from this
     * object, and upload sizes its slices from it.
     */
    public UploadConfig config = new UploadConfig();
    public UssUploadManager stateStore;
    public FileSliceManager sliceManager;
    public ProgressCounter progressTracker;
    public UploadListener listener;
    public String baseUrl;
    public String authorization;
    public String fileKey;
    public String uploadType;
    public String uploadId;
    public String requestUrl;

    /**
     * Every slice task and commit task runs on this one thread in submission order. cancel shuts
     * it down, and upload replaces it if it is shut down.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Recreated on each upload with concurrency + 1 permits. A permit is held for each request
     * handed to stateStore and is returned by that request's callback.
     */
    public Semaphore uploadSemaphore;
    /**
     * Counts slices whose returned etag matched. It is read and updated only inside the
     * synchronized callback methods.
     */
    public final int[] successCount = {0};
    /**
     * Counts commit responses. MergeCallback compares it with the slice manager's getThreadCount()
     * and resets it to 0 on a commit that returns an etag.
     */
    public int retryCount = 0;
    public ResultCallback<HttpRequest, UploadResult> uploadCallback = null;
    /**
     * Set once the commit has been queued, so a further matching callback after the count is
     * reached does not queue a second commit. upload clears it.
     */
    public volatile boolean merging = false;

    public FileSliceUpload() {
        this.stateStore = new UssUploadManager(config);
    }

    /**
     * Writes the settings into config and passes them to stateStore. Chunk size and retry count
     * reach the slices only on the next upload call, which builds its FileSliceManager from
     * config.
     */
    public void updateSliceConfig(int threadCount, int sliceRetryCount, int chunkSize) {
        config.setConcurrency(threadCount);
        config.setMaxRetries(sliceRetryCount);
        config.setChunkSize(chunkSize);

        if (stateStore != null) {
            stateStore.reconfigure(config);
        }
    }

    public void upload(String baseUrl, String authorization, String uploadType, String filePath, String key,
        UploadListener listener, String uploadId) {
        this.baseUrl = baseUrl;
        this.authorization = authorization;
        this.uploadType = uploadType;
        this.listener = listener;
        this.fileKey = key;
        this.uploadId = uploadId;
        merging = false;

        // Each check reports 1014 or 1012 to the listener, if there is one, and returns before
        // anything is sliced or sent. The message is a one-element set's string, for example
        // "[[1014] file no exists]".
        if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                Set<String> errors = new HashSet<>();
                errors.add(String.format("[%s] %s", 1014, "file no exists"));
                listener.onError(new UploadResult(1014, errors.toString()));
            }
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            if (listener != null) {
                Set<String> errors = new HashSet<>();
                errors.add(String.format("[%s] %s", 1014, "file no exists"));
                listener.onError(new UploadResult(1014, errors.toString()));
            }
            return;
        }
        if (!file.canRead()) {
            if (listener != null) {
                Set<String> errors = new HashSet<>();
                errors.add(String.format("[%s] %s", 1014, "access file denied."));
                listener.onError(new UploadResult(1014, errors.toString()));
            }
            return;
        }

        // The authorization check comes after the file checks, so a missing file is reported even
        // when authorization is also empty.
        if (TextUtils.isEmpty(authorization)) {
            if (listener != null) {
                Set<String> errors = new HashSet<>();
                errors.add(String.format("[%s] %s", 1012, "param invalidate"));
                listener.onError(new UploadResult(1012, errors.toString()));
            }
            return;
        }

        sliceManager = new FileSliceManager(file, config.getChunkSize(), config.getMaxRetries());
        // 用于统计上传进度
        progressTracker = new ProgressCounter(sliceManager.getFileSize(), listener);
        int threadCount = config == null ? 1 : config.getConcurrency();
        // With concurrency 3 the semaphore starts with 4 permits, so at most four handed-off
        // requests can hold a permit at once.
        uploadSemaphore = new Semaphore(threadCount + 1);

        // The counter is reset before the new callback is installed, because one instance can run
        // several uploads.
        successCount[0] = 0;
        final List<FileSlice> slices = sliceManager.getSlices();

        // 创建上传回调
        uploadCallback =
                new ResultCallback<HttpRequest, UploadResult>() {
                    // Resets the slice's attempt counter and reports the error code. That code is
                    // the result's code when positive, otherwise the HTTP status; for example,
                    // code 0 and status 500 give 500. The whole upload is then cancelled before
                    // the permit is returned.
                    @Override
                    public synchronized void onFailure(HttpRequest httpRequest, UploadResult uploadResult) {
                        slices.get(httpRequest.sliceIndex).setState(0);
                        if (listener != null) {
                            int statusCode = uploadResult.getStatusCode();
                            int code = uploadResult.code;
                            int errorCode = code > 0 ? code : statusCode;
                            Log.e("USSFileSliceUpload", "onSliceUploadFailured 10");
                            listener.onError(
                                new UploadResult(
                                    errorCode,
                                    uploadResult.getBody(),
                                    uploadResult.getProtocol()));
                        }
                        cancel();
                        uploadSemaphore.release();
                        Log.w("USSFileSliceUpload", "onFailure  " + httpRequest.sliceIndex);
                    }

                    // The slice state doubles as an attempt counter: it goes up on every response
                    // and is set back to 0 once the etag matches. Because this method is
                    // synchronized on the callback object, two slice replies never update the
                    // counts at the same time.
                    @Override
                    public synchronized void onSuccess(HttpRequest httpRequest, UploadResult uploadResult) {
                        FileSlice slice = slices.get(httpRequest.sliceIndex);
                        slice.setState(slice.getState() + 1);
                        // A response counts only when the returned etag equals the slice's own
                        // etag. A missing etag is treated as a mismatch.
                        if (uploadResult.etag != null && uploadResult.etag.equals(slice.getEtag())) {
                            slice.setState(0);
                            successCount[0]++;
                            // The fid returned by the server is kept on the slice through
                            // setEtagHook.
                            slice.setEtagHook(uploadResult.fid);
                            Log.w("USSFileSliceUpload",
                                "uploadSlice  " + slices.size()
                                    + " onSuccess   " + httpRequest.sliceIndex
                                    + " " + successCount[0]
                                    + " " + isMerging(FileSliceUpload.this)
                                    + " " + Thread.currentThread().getName() + "  " + this.toString());
                            // 分片上传完成
                            if (successCount[0] >= slices.size()) {
                                // A single slice needs no merge, so its own response goes to the
                                // listener as the final result.
                                if (slices.size() == 1) {
                                    if (listener != null) {
                                        // 只有一个分片，不需要meger
                                        listener.onResponse(uploadResult);
                                    }
                                } else {
                                    // This check and the flag set below cannot interleave with
                                    // another callback, because the method is synchronized. So
                                    // even though the commit is queued before the flag is set,
                                    // only one commit starts.
                                    if (!isMerging(FileSliceUpload.this)) {
                                        Log.w("USSFileSliceUpload", "uploadSlice  megerFile start " + httpRequest.sliceIndex);
                                        //所有slice上传完成，开启文件合并
                                        startMerge(FileSliceUpload.this, getFileKey(FileSliceUpload.this));
                                        setMerging(FileSliceUpload.this, true);
                                    } else {
                                        Log.w("USSFileSliceUpload", "already uploadSlice  megerFile " + httpRequest.sliceIndex);
                                    }
                                }
                            }
                            // After a match, the slice bytes and the request body are released, so
                            // finished slices do not keep their data.
                            slice.setData(null);
                            httpRequest.setBody(null);
                        } else {
                            Log.w("USSFileSliceUpload",
                                "uploadSlice start sliceIndex " + httpRequest.sliceIndex + "  sliceRetry: " +
                                    slice.getState() + "  SliceRetryCount: " +
                                    sliceManager.getThreadCount());

                            // Example with getThreadCount() returning 3: the first two mismatches
                            // raise the state to 1 and 2 and retry the slice. The third makes it
                            // 3, which cancels the upload and reports 2004.
                            if (slice.getState() >= sliceManager.getThreadCount()) {
                                // 已达到最大重试次数，取消上传任务并回调错误
                                cancel();
                                if (listener != null) {
                                    // 结束，失败 校验etag异常，请重新执行上传任务
                                    listener.onError(
                                        new UploadResult(
                                            2004,
                                            "slice etag not equal fid:" + uploadResult.fid,
                                            uploadResult.getProtocol()));
                                }
                            } else {
                                // A retry resubmits the same FileSlice to the executor. There it
                                // waits for a permit like a first attempt, and its task calls
                                // loadSliceData again.
                                Log.w("USSFileSliceUpload",
                                    "retry----" + httpRequest.sliceIndex + " " + slices.size());
                                // 重试该分片
                                retrySlice(FileSliceUpload.this, slice, httpRequest.sliceIndex, slices.size(),
                                    getFileKey(FileSliceUpload.this));
                            }
                        }

                        // 释放当前上传通道
                        uploadSemaphore.release();
                    }
                };
        // 开始上传所有分片
        for (int i = 0; i < slices.size(); i++) {
            // A cancel during an earlier upload leaves the executor shut down, so a fresh one is
            // created before submitting.
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }
            uploadSlice(slices.get(i), i, slices.size(), key);
        }
    }

    /**
     * Queues one slice upload whose task blocks on the semaphore on the single executor thread, so
     * tasks queued later wait behind it. The content type is fixed here from the slice count.
     */
    public final void uploadSlice(final FileSlice slice, final int index, final int total, final String uploadKey) {
        final String contentType = getSliceContentType(total);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    //等待中
                    Log.w("USSFileSliceUpload", "uploadSlice acquire wite sliceIndex " + index + " " + uploadKey);

                    getUploadSemaphore(FileSliceUpload.this).acquire();
                    Log.w("USSFileSliceUpload", "uploadSlice start sliceIndex " + index);

                    // 构建请求URL
                    setRequestUrl(FileSliceUpload.this,
                        getBaseUrl(FileSliceUpload.this) + "/api/v3/" + getUploadType(FileSliceUpload.this) + "/"
                            + uploadKey + "?uploadId=" + getUploadId(FileSliceUpload.this));
                    // The URL goes through the shared requestUrl field and is read back. For
                    // example, type "t", key "k" and uploadId "u" give base +
                    // "/api/v3/t/k?uploadId=u".
                    HttpRequest request = new HttpRequest();
                    request.sliceIndex = index;
                    request.setMethod("POST");
                    request.setUrl(getRequestUrl(FileSliceUpload.this));
                    // Slice bytes are read only after a permit is held, so queued slices do not
                    // load their data early.
                    getSliceManager(FileSliceUpload.this).loadSliceData(slice);
                    request.setBody(slice.getData());
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Etag", slice.getEtag());
                    headers.put("Authorization", getAuthorization(FileSliceUpload.this));
                    headers.put("Content-Length", slice.getSize() + "");
                    // X-Slice-Index is always index + 1. X-Request-Id is key + (index + 1) when
                    // there are several slices, so key "k" with index 0 gives "k1", but it is key
                    // + "0" for a lone slice.
                    if (total > 1) {
                        headers.put("X-Request-Id", uploadKey + (index + 1));

                        headers.put("X-Slice-Index", (index + 1) + "");
                    } else {
                        headers.put("X-Request-Id", uploadKey + "0");
                        headers.put("X-Slice-Index", (index + 1) + "");
                    }
                    headers.put("Content-Type", contentType);
                    request.setHeaders(headers);
                    request.setProgressCallback(new ProgressCallback<HttpRequest>() {
                        @Override
                        public void onProgress(HttpRequest httpRequest, long currentSize, long totalSize) {
                            Log.w("USSFileSliceUpload",
                                "  " + httpRequest.sliceIndex
                                    + " currentSize  " + currentSize
                                    + " totalSize  " + totalSize);
                            // Each progress event adds currentSize to the shared ProgressCounter.
                            getProgressTracker(FileSliceUpload.this).addProgress(currentSize);
                        }
                    });
                    // The held permit passes to uploadCallback, which returns it on both success
                    // and failure.
                    getStateStore(FileSliceUpload.this).uploadRaw(request, uploadCallback);
                } catch (InterruptedException e) {
                    Log.w("USSFileSliceUpload", " InterruptedException  " + slice.getIndex());
                    e.printStackTrace();
                } catch (Exception e) {
                    // Any other failure cancels the upload, reports 2003 with the stack trace, and
                    // clears the listener so that paths checking for a listener skip further
                    // reports.
                    cancel();
                    if (getListener(FileSliceUpload.this) != null) {
                        Log.e("USSFileSliceUpload", "onSliceUploadFailured 1");
                        getListener(FileSliceUpload.this).onError(
                            new UploadResult(2003, Log.getStackTraceString(e)));
                        setListener(FileSliceUpload.this, null);
                    }
                }
            }
        });
    }

    /**
     * shutdown stops new submissions, and shutdownNow interrupts the running task, such as one
     * blocked on the semaphore, and drops queued ones. stateStore is then asked to cancel all
     * requests.
     */
    public void cancel() {
        executor.shutdown();
        executor.shutdownNow();
        stateStore.cancelAll();
    }

    /**
     * Builds the commit body by joining strings with 1-based indexes. Two slices with etags a and
     * b give { "slice_etags":[{"index":1,"etag":"a"},{"index":2,"etag":"b"}]}, and the etags are
     * inserted without escaping.
     */
    public final String buildEtagJson(List<FileSlice> slices) {
        String etagsJson = "[";
        for (int i = 0; i < slices.size(); i++) {
            FileSlice fileSlice = slices.get(i);
            String sliceString = "{\"index\":" + (i + 1) + ",\"etag\":\"";
            sliceString += fileSlice.getEtag() + "\"}";
            etagsJson += sliceString;
            if (i != slices.size() - 1) {
                etagsJson += ",";
            } else {
                etagsJson += "]";
            }
        }
        String json = "{ \"slice_etags\":" + etagsJson + "}";
        return json;
    }

    /**
     * The commit runs on the same executor as the slice tasks, so it starts only after every task
     * already queued there.
     */
    public final void commitMerge(String uploadKey) {
        executor.submit(new CommitTask(this, uploadKey));
    }

    public final String getDefaultContentType() {
        return "image/jpeg";
    }

    public final String getSliceContentType(int sliceTotal) {
        return sliceTotal > 1 ? "application/octet-stream" : "image/jpeg";
    }

    public static FileSliceManager getSliceManager(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.sliceManager;
    }

    public static String getFileKey(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.fileKey;
    }

    public static String getAuthorization(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.authorization;
    }

    public static ProgressCounter getProgressTracker(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.progressTracker;
    }

    public static UssUploadManager getStateStore(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.stateStore;
    }

    public static UploadListener getListener(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.listener;
    }

    public static UploadListener setListener(FileSliceUpload fileSliceUpload,
        UploadListener listener) {
        fileSliceUpload.listener = listener;
        return listener;
    }

    public static int getRetryCount(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.retryCount;
    }

    public static int setRetryCount(FileSliceUpload fileSliceUpload, int retryCount) {
        fileSliceUpload.retryCount = retryCount;
        return retryCount;
    }

    /**
     * This is a post-increment: it returns the value before adding one. MergeCallback ignores the
     * return value and reads the count again.
     */
    public static int incrementRetryCount(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.retryCount++;
    }

    public static String buildMergeBody(FileSliceUpload fileSliceUpload, List<FileSlice> slices) {
        return fileSliceUpload.buildEtagJson(slices);
    }

    public static String getUploadId(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.uploadId;
    }

    public static void retrySlice(FileSliceUpload fileSliceUpload,
        FileSlice slice,
        int index,
        int total,
        String uploadKey) {
        fileSliceUpload.uploadSlice(slice, index, total, uploadKey);
    }

    public static boolean isMerging(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.merging;
    }

    public static boolean setMerging(FileSliceUpload fileSliceUpload, boolean merging) {
        fileSliceUpload.merging = merging;
        return merging;
    }

    public static void startMerge(FileSliceUpload fileSliceUpload, String uploadKey) {
        fileSliceUpload.commitMerge(uploadKey);
    }

    public static Semaphore getUploadSemaphore(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.uploadSemaphore;
    }

    public static String getRequestUrl(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.requestUrl;
    }

    public static String setRequestUrl(FileSliceUpload fileSliceUpload, String requestUrl) {
        fileSliceUpload.requestUrl = requestUrl;
        return requestUrl;
    }

    public static String getBaseUrl(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.baseUrl;
    }

    public static String getUploadType(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.uploadType;
    }

    /**
     * Commit requests always use the default type, image/jpeg, whatever the slice count.
     */
    public static String getContentType(FileSliceUpload fileSliceUpload) {
        return fileSliceUpload.getDefaultContentType();
    }
}
