/*
 * Gson target pairing a version number with the endpoint_cron settings.
 */
package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ConfigModel implements Serializable {
    /**
     * Has no SerializedName, so it maps from the JSON key "ver".
     */
    public int ver;

    @SerializedName("endpoint_cron")
    public EndpointCronConfigModel endpointCron;
}
