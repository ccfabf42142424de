/*
 * Gson target for the file_info JSON object, mapping integer keys to remote resources. Gson parses
 * the object's string keys as Integer, and the map stays null when file_info is absent.
 */
package com.dalveren.sz.mediasdk.function.resource.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@Keep
public final class SSZResourceConfig {
    @SerializedName("file_info")
    private HashMap<Integer, SSZRemoteResource> resourceInfo;

    public final HashMap<Integer, SSZRemoteResource> getResourceInfo() {
        return this.resourceInfo;
    }

    public final void setResourceInfo(HashMap<Integer, SSZRemoteResource> map) {
        this.resourceInfo = map;
    }
}
