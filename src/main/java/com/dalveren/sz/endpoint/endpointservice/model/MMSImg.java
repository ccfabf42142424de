package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Image section of the endpoint strategy: a version, a timeout and a Config per app id.
 */
@Keep
public class MMSImg implements Serializable {
    public int status;
    @SerializedName("ab_test")
    public String abTest;
    public Data data;

    @Keep
    public static class Data implements Serializable {
        public int ver;
        public int api_timeout;
        public HashMap<Integer, Config> configs;

        @Override
        public String toString() {
            return "Data{ver=" + ver + ", api_timeout=" + api_timeout + ", configs=" + configs + '}';
        }
    }

    @Override
    public String toString() {
        return "MMSImg{status=" + status + ", abTest='" + abTest + "', data=" + data + '}';
    }
}
