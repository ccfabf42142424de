/*
 * Single entry point for the endpoint list cache and URL conversion. It owns an EndPointRefresher
 * whose fetches run on a ThreadKit executor, exposes the data held in EndRetriverCache, and
 * forwards vid lists to UrlConverter. When a fetch fails and nothing is cached yet, the
 * refresher's failure callback loads the data saved by PbFileUtils, or
 * EndRetriverCache.parseDefault, into memory, so later reads of the cache can find data.
 */
package com.dalveren.sz.endpoint.endpointservice;

import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.urlConverter.UrlConverter;
import com.dalveren.sz.endpoint.endpointservice.utils.PbFileUtils;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.szthreadkit.ThreadKit;

import java.util.ArrayList;

public class MmsUrlFacade {

    public volatile static MmsUrlFacade instance = null;

    public MmsUrlFacade() {
        retriever = new EndPointRefresher();
        retriever.setCallback(new EndPointNetRequester.EndPointCallback() {
            @Override
            public void onSuccess(int size, MMSImgData imgData) {

            }

            @Override
            public void onFailure(int errorCode) {
                if (EndRetriverCache.getInstance().getCacheData() == null) {
                    updateCacheAsync();
                }
            }
        });
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the fully constructed
     * instance when they skip the lock.
     */
    public static MmsUrlFacade getInstance() {
        if (instance == null) {
            synchronized (MmsUrlFacade.class) {
                if (instance == null) {
                    instance = new MmsUrlFacade();
                }
            }
        }
        return instance;
    }

    public final void ensureCacheReady() {
        // Currently a no-op.
    }

    public EndPointRefresher retriever;

    /**
     * Runs on an executor thread; any Throwable from the fetch is logged and swallowed.
     */
    private void fetchEndPoints(int retryCount) {
        try {
            retriever.getEndPointList(retryCount);
        } catch (Throwable e) {
            MMSLog.logError("EndPointGetProvider", "getEndPointList, error = " + e.toString());
        }
    }

    public MMSImgData getCacheData() {
        ensureCacheReady();
        return EndRetriverCache.getInstance().getCacheData();
    }

    public void retryFetch(final int retryCount) {
        try {
            ensureCacheReady();

            // While the service holder reports disabled, the fetch is skipped and nothing is
            // queued for later.
            if (!EndpointServiceHolder.getInstance().isEnabled()) {
                return;
            }

            MMSLog.logDebug("EndPointGetProvider", "RETRY GET ENDPOINT: ");

            ThreadKit.getExecutorService().submit(() -> fetchEndPoints(retryCount));
        } catch (Throwable e) {
            MMSLog.logError("EndPointGetProvider", "getEndPointList, e = " + e.toString());
        }
    }

    /**
     * The callback receives either UrlConverter's result or, if requestUrls throws, a single
     * onError call. With a null callback no request is made.
     */
    public void convertUrls(ArrayList<String> vids, UrlConverter.UrlCallback callback) {
        if (callback == null) {
            return;
        }

        try {
            UrlConverter.getInstance().requestUrls(vids, callback);
        } catch (Throwable e) {
            MMSLog.logError("EndPointGetProvider", "getUrlFromVid, e = " + e.toString());
            callback.onFailure("getUrlFromVid error!");
        }
    }

    /**
     * Both refresh methods only set the refresher's retry count; no fetch starts until retryFetch
     * is called.
     */
    public void refresh() {
        retriever.setRetryCount(0);
    }


    public void refreshDelayed(int count) {
        retriever.setRetryCount(count);
    }

    /**
     * Loads the saved image data, falls back to the default, and stores the result in memory with
     * size -1. If the executor throws when given the task, null is stored directly on the calling
     * thread.
     */
    public void updateCacheAsync() {
        try {
            ThreadKit.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    MMSImgData imgData = PbFileUtils.getMmsImgData(EndpointLibrary.getContext());
                    if (imgData == null) {
                        imgData = EndRetriverCache.parseDefault();
                    }
                    if (imgData != null) {
                        EndRetriverCache.getInstance().updateMemoryData(-1, imgData);
                    } else {
                        EndRetriverCache.getInstance().updateMemoryData(-1, null);
                    }
                }
            });
        } catch (Throwable e) {
            EndRetriverCache.getInstance().updateMemoryData(-1, null);
            e.printStackTrace();
        }
    }

}
