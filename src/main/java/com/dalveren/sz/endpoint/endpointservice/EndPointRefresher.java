/*
 * Runs one strategy-fetch attempt and decides what happens next. It skips the attempt when there
 * is no network or another fetch is in flight, then sends a request with a fresh id and the
 * current retry count. A success resets the count and passes the data to EndRetriverCache on a
 * ThreadKit worker. A failure schedules another fetch through EndpointServiceHolder, with a delay
 * that grows with each retry until the limit; after that the outer callback is told only when no
 * cached data exists, and fetching falls back to the regular interval.
 */
package com.dalveren.sz.endpoint.endpointservice;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.endpointservice.utils.RequestBodyUtils;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.szthreadkit.ThreadKit;

import java.util.UUID;

public class EndPointRefresher {
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Consecutive failed attempts. It is read and written both by the caller and on the
     * requester's callback thread, and is reset on success and after the limit is passed.
     */
    public int retryCount = 0;
    /**
     * The outer listener. In this class it is only ever told of failures, and only when retries
     * are exhausted and the cache is empty.
     */
    public EndPointNetRequester.EndPointCallback callback;
    public EndPointNetRequester endPointNet = new EndPointNetRequester();

    public void getEndPointList(final int reportGetType) {
        MMSLog.logDebug("GetEndPointProcess", "GetEndPointProcess getEndPointList");
        // Returns without scheduling anything, so no later fetch is queued from this call.
        if (!NetWorkUtils.isNetworkConnected()) {//no network
            return;
        }
        if (EndRetriverCache.getInstance().isInRequestingEndPointData()) {
            MMSLog.logDebug("GetEndPointProcess", "getEndPointList is in requesting");
            return;
        }
        // Clears any pending callbacks or messages on this handler before a new attempt starts.
        handler.removeCallbacksAndMessages(null);

        // A random UUID with its dashes removed, giving 32 hex characters per attempt.
        String requestId = UUID.randomUUID().toString().replaceAll("-", "");
        // Guards against a count pushed out of range, for example by setRetryCount. With a limit
        // of 3, the count resets only when it exceeds 4.
        if (retryCount > EndRetriverCache.getInstance().getNetworkFailRetryCount() + 1) {
            retryCount = 0;
        }
        String requestBody = RequestBodyUtils.buildRequestBody(EndpointLibrary.getRequestCode(), 0, requestId);
        endPointNet.requestEndPointData(requestBody, new EndPointNetRequester.EndPointCallback() {
            @Override
            public void onSuccess(int getType, MMSImgData data) {
                // Reset even when data is null, so the next failure starts a fresh retry sequence.
                retryCount = 0;
                if (data == null) {
                    MMSLog.logError("GetEndPointProcess", "getEndPointList empty data");
                    return;
                }
                MMSLog.logDebug("GetEndPointProcess", "onEndPointGetSuc：" + new Gson().toJson(data).toString());
                // The cache update runs off the network callback thread, and its errors are only
                // logged.
                ThreadKit.getExecutor().submit(() -> {
                    try {
                        updateMemoryData(getType, data);
                    } catch (Throwable e) {
                        MMSLog.logError("GetEndPointProcess", "updateMemory, error = " + e.toString());
                    }
                });
            }

            @Override
            public void onFailure(int errorCode) {
                MMSLog.logError("GetEndPointProcess", "onEndGetGetFail：" + retryCount + " " + EndRetriverCache.getInstance().getNetworkFailRetryCount());
                // Worked example with a limit of 3 and a period P: failures at counts 0, 1 and 2
                // schedule retries after P, 2P and 3P. The failure at count 3 reaches the else
                // branch, which gives four attempts in all.
                if (retryCount < EndRetriverCache.getInstance().getNetworkFailRetryCount()) {
                    retryCount++;
                    EndpointServiceHolder
                            .getInstance()
                            .scheduleFetch(EndRetriverCache.getInstance().getNetworkFailRetryPeriod() * retryCount);
                } else {
                    if (null == EndRetriverCache.getInstance().getCacheData()) {
                        if (null != callback) {
                            callback.onFailure(errorCode);
                        }
                    }
                    // Reset before the interval fetch, so that fetch starts a new retry sequence
                    // from zero.
                    retryCount = 0;
                    EndpointServiceHolder
                            .getInstance()
                            .scheduleFetch(EndRetriverCache.getInstance().getIntervalTime());
                }
            }
        }, retryCount, reportGetType);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setCallback(EndPointNetRequester.EndPointCallback callback) {
        this.callback = callback;
    }


    /**
     * Called on a ThreadKit worker thread from onSuccess.
     */
    public final void updateMemoryData(int getType, MMSImgData data) {
        EndRetriverCache.getInstance().updateMemoryData(getType, data);
    }

}
