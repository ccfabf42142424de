/*
 * Holds endpoint payloads as a map from topic name to a raw Gson JsonElement, serialized under the
 * "data" key, and lets callers add or replace one topic at a time.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class MMSEndpointData implements Serializable {
    public static final String ENDPOINT_CRON_KEY = "endpoint_cron";
    public static final String MMS_IMAGE_KEY = "mms_image";
    public static final String UPLOAD_KEY = "upload";

    @SerializedName("data")
    public HashMap<String, JsonElement> data = new HashMap<>();

    /**
     * Empty or null topics and null elements are ignored, so this method adds no empty key or null
     * value; a repeated topic replaces the earlier element.
     */
    public void updateModel(String topic, JsonElement jsonElement) {
        if (!TextUtils.isEmpty(topic) && jsonElement != null) {
            data.put(topic, jsonElement);
        }
    }
}
