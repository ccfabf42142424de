package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Upload section of the endpoint strategy: A/B test group and the protocol per upload channel.
 */
@Keep
public class MMSUpload implements Serializable {
    @SerializedName("ab_test")
    public String abTest;
    public Data data;

    @Keep
    public static class Data implements Serializable {
        public HashMap<String, String> protocol;

        @Override
        public String toString() {
            return "Data{protocol=" + protocol + '}';
        }
    }

    @Override
    public String toString() {
        return "MMSUpload{abTest='" + abTest + "', data=" + data + '}';
    }
}
