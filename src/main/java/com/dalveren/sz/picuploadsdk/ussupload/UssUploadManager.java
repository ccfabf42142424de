/*
 * Runs uploads on a fixed thread pool, wrapping each HttpRequest in an UploadRequest bound to the
 * shared OkHttpClient and in an UploadCallable that receives the retry limit. upload and uploadRaw
 * differ only in the response parser they pass. Each enqueued task gets a TaskHandle kept in
 * requests so that cancelAll can cancel it, and finished handles are pruned whenever a new task is
 * enqueued. reconfigure replaces the pool, the handle list and the client from a new config.
 */
package com.dalveren.sz.picuploadsdk.ussupload;

import android.util.Log;

import com.dalveren.sz.picuploadsdk.UploadConfig;
import com.dalveren.sz.picuploadsdk.callback.ResultCallback;
import com.dalveren.sz.picuploadsdk.network.HttpRequest;
import com.dalveren.sz.picuploadsdk.network.NetworkClients;
import com.dalveren.sz.picuploadsdk.network.TaskHandle;
import com.dalveren.sz.picuploadsdk.network.UploadCallable;
import com.dalveren.sz.picuploadsdk.network.UploadRequest;
import com.dalveren.sz.picuploadsdk.parser.PlainResponseParser;
import com.dalveren.sz.picuploadsdk.parser.UploadResult;
import com.dalveren.sz.picuploadsdk.parser.UssResponseParser;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class UssUploadManager {

    /**
     * Built from the config and handed to every UploadRequest created afterwards.
     */
    public OkHttpClient client;
    public ExecutorService executor;
    /**
     * A CopyOnWriteArrayList, so enqueue can remove while iterating and cancelAll can iterate
     * while other threads add.
     */
    public List<TaskHandle> requests;
    /**
     * Default used when no config is supplied.
     */
    public int maxRetryCount = 2;

    public UssUploadManager(UploadConfig uploadConfig) {
        // Default pool size when no config is supplied.
        int threadCount = 5;
        if (uploadConfig != null) {
            threadCount = uploadConfig.getConcurrency();
            maxRetryCount = uploadConfig.getMaxRetries();
        }
        Log.e("USSFileSliceRequest","maxRetryCount: " + maxRetryCount + " " + threadCount);
        // newFixedThreadPool throws IllegalArgumentException for a size of 0 or less, so the
        // configured concurrency must be positive.
        this.executor = Executors.newFixedThreadPool(threadCount);
        this.requests = new CopyOnWriteArrayList<>();
        this.client = NetworkClients.createClient(uploadConfig);
    }

    /**
     * Handles are only cancelled here, not removed; they leave the list when enqueue finds them
     * finished.
     */
    public void cancelAll() {
        if (requests != null) {
            for (TaskHandle handle : requests) {
                handle.cancel();
            }
        }
        System.gc();
    }

    public void reconfigure(UploadConfig uploadConfig) {
        // Defaults are reset first so a null config gives 2 retries and 5 threads instead of
        // keeping the previous values.
        maxRetryCount = 2;
        int threadCount = 5;
        if (uploadConfig != null) {
            threadCount = uploadConfig.getConcurrency();
            maxRetryCount = uploadConfig.getMaxRetries();
        }
        Log.e("USSFileSliceRequest","maxRetryCount: " + maxRetryCount + " " + threadCount);
        // shutdown lets already-submitted tasks finish but accepts no new ones. The new list drops
        // the old handles, so cancelAll can no longer reach those tasks.
        this.executor.shutdown();
        this.executor = Executors.newFixedThreadPool(threadCount);
        this.requests = new CopyOnWriteArrayList<>();
        this.client = NetworkClients.createClient(uploadConfig);
    }

    public void upload(HttpRequest httpRequest,
                       ResultCallback<HttpRequest, UploadResult> resultCallback) {

        UploadRequest uploadRequest = new UploadRequest<>(client, httpRequest);
        if (resultCallback != null) {
            uploadRequest.setCallback(resultCallback);
        }
        if (httpRequest.getListener() != null) {
            uploadRequest.setListener(httpRequest.getListener());
        }
        PlainResponseParser dataParser = new PlainResponseParser();
        // The parser decides how the response body becomes an UploadResult.
        UploadCallable response = new UploadCallable<>(httpRequest, dataParser, uploadRequest, maxRetryCount);
        enqueue(uploadRequest, response);
    }

    public void uploadRaw(HttpRequest httpRequest,
                       ResultCallback<HttpRequest, UploadResult> resultCallback) {

        UploadRequest uploadRequest = new UploadRequest<>(client, httpRequest);
        if (resultCallback != null) {
            uploadRequest.setCallback(resultCallback);
        }
        if (httpRequest.getListener() != null) {
            uploadRequest.setListener(httpRequest.getListener());
        }
        // Choosing UssResponseParser is the only difference from upload.
        UssResponseParser dataParser = new UssResponseParser();
        UploadCallable response = new UploadCallable<>(httpRequest, dataParser, uploadRequest, maxRetryCount);
        enqueue(uploadRequest, response);
    }

    /**
     * The handle is attached to the request and listed before the task is submitted.
     */
    public final void enqueue(UploadRequest uploadRequest, Callable response) {
        TaskHandle handle = new TaskHandle();
        uploadRequest.setTaskHandle(handle);
        if (requests == null) {
            requests = new CopyOnWriteArrayList<>();
        }
        requests.add(handle);
        // drop handles of tasks that have already finished
        for (TaskHandle existing : requests) {
            if (existing.isFinished()) {
                requests.remove(existing);
            }
        }
        // The returned Future is discarded; cancellation goes through the TaskHandle instead.
        executor.submit(response);
    }
}
