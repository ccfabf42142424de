/*
 * Provides a facade for clients: reads go to the EndpointDataManager singleton, and listener
 * registration goes to EndpointMonitor. It holds no state apart from its own lazily created
 * singleton.
 */
package com.dalveren.sz.endpoint.endpointservice.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.dalveren.sz.endpoint.endpointservice.datainterface.EndpointDataListener;
import com.dalveren.sz.endpoint.endpointservice.datainterface.LegacyEndpointListener;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.monitor.EndpointMonitor;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

public class EndpointModelManager {

    public static volatile EndpointModelManager instance = null;

    /**
     * Uses the same double-checked locking on a volatile field as the other managers.
     */
    public static EndpointModelManager getInstance() {
        if (instance == null) {
            synchronized (EndpointModelManager.class) {
                if (instance == null) {
                    instance = new EndpointModelManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    public synchronized String getEndpointModel(String key) {
        String result = null;
        // Looks up the raw element stored by parseData and returns its JSON text; an unknown or
        // never-parsed key gives null.
        final JsonElement jsonElement = EndpointDataManager.getInstance().getEndpointData().data.get(key);
        if (jsonElement != null) {
            result = jsonElement.toString();
        }
        MMSLog.logDebug("EndpointModelManager", "getEndpointModel, key = " + key + ", ret = " + result);
        return result;
    }

    /**
     * 获取素材相关数据
     */
    @NonNull
    public MMSImgData getImgData() {
        return EndpointDataManager.getInstance().getImgData();
    }

    /**
     * Kept for listeners of the older untyped update callback.
     */
    @Deprecated
    public void addListener(LegacyEndpointListener listener) {
        EndpointMonitor.getInstance().addListener(listener);
    }

    /**
     * Ties the listener to one topic key, matching the keys that parseEndpointModels passes to
     * notifyTopics.
     */
    public void addListener(@NonNull String topic, EndpointDataListener listener) {
        EndpointMonitor.getInstance().addTopicListener(topic, listener);
    }

}
