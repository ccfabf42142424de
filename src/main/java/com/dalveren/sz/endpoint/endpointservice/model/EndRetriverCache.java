package com.dalveren.sz.endpoint.endpointservice.model;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.endpointservice.EndPointNetRequester;

/**
 * In-memory endpoint strategy: the current MMSImgData, the request-in-flight flag and the refresh
 * timing read from the data. Each update is handed to the installed callback.
 */
public class EndRetriverCache {

    /**
     * Used when nothing was fetched or saved yet: one config for the default app id 100.
     */
    private static final String DEFAULT_DATA = "{\"ver\":0,\"mms_image\":{\"data\":{\"ver\":0,"
            + "\"configs\":{\"100\":{\"endpoint\":{\"domains\":[]}}}}}}";

    private static final EndRetriverCache INSTANCE = new EndRetriverCache();

    private volatile MMSImgData cacheData;
    private volatile boolean inRequestingEndPointData;
    private volatile EndPointNetRequester.EndPointCallback iGetEndPointCall;

    public static EndRetriverCache getInstance() {
        return INSTANCE;
    }

    public static MMSImgData parseDefault() {
        return new Gson().fromJson(DEFAULT_DATA, MMSImgData.class);
    }

    public MMSImgData getCacheData() {
        return cacheData;
    }

    /**
     * Keeps non-null data and tells the callback, with the given type (-1 for data loaded from
     * storage or the default).
     */
    public void updateMemoryData(int type, MMSImgData data) {
        if (data != null) {
            cacheData = data;
        }
        EndPointNetRequester.EndPointCallback callback = iGetEndPointCall;
        if (callback != null) {
            callback.onSuccess(type, data);
        }
    }

    public void setiGetEndPointCall(EndPointNetRequester.EndPointCallback callback) {
        this.iGetEndPointCall = callback;
    }

    public boolean isInRequestingEndPointData() {
        return inRequestingEndPointData;
    }

    public void setInRequestingEndPointData(boolean requesting) {
        this.inRequestingEndPointData = requesting;
    }

    private EndpointCronConfigModel timing() {
        MMSImgData data = cacheData;
        return data != null && data.endPointData != null ? data.endPointData : new EndpointCronConfigModel();
    }

    public long getIntervalTime() {
        return timing().interval;
    }

    public long getNetworkSwitchDelayTime() {
        return timing().network_switch_delay;
    }

    public long getNetworkFailRetryPeriod() {
        return timing().fail_retry_period;
    }

    public int getNetworkFailRetryCount() {
        return timing().fail_retry_count;
    }
}
