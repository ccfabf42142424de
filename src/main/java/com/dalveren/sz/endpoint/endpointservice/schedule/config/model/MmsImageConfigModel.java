/*
 * Gson model for image endpoint configuration. Data holds a version, a timeout and a map from
 * integer keys to Config, and each Config wraps one Endpoint. Endpoint supplies defaults of empty
 * suffixes, disable set to false and a one-element domains array, so fields missing from the JSON
 * keep those values. All types are Serializable, and toString prints the nested structure.
 */
package com.dalveren.sz.endpoint.endpointservice.schedule.config.model;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MmsImageConfigModel implements Serializable {
    /**
     * Identifies this configuration.
     */
    public static final String KEY = "mms_image";

    public int status;
    @SerializedName("ab_test")
    public String abTest;
    public Data data;

    @Override
    public String toString() {
        return "MmsImageConfigModel{" +
                "status=" + status +
                ", abTest='" + abTest + '\'' +
                ", data=" + data +
                '}';
    }

    @Keep
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Data implements Serializable {
        public int ver;
        public int api_timeout;
        /**
         * JSON object keys are strings, and Gson parses each one into an Integer. A key that is
         * not an integer makes parsing fail.
         */
        public HashMap<Integer, Config> configs;

        @Override
        public String toString() {
            return "Data{" +
                    "ver=" + ver +
                    ", api_timeout=" + api_timeout +
                    ", configs=" + configs +
                    '}';
        }
    }

    @Keep
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Config implements Serializable {
        public Endpoint endpoint;

        @Override
        public String toString() {
            return "Config{" +
                    "endpoint=" + endpoint +
                    '}';
        }
    }

    @Keep
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Endpoint implements Serializable {
        /**
         * These initial values apply when Gson builds the object through the no-arg constructor
         * and the JSON leaves a field out.
         */
        public String default_suffix = "";
        public String extend_suffix = "";
        public boolean disable = false;
        @SerializedName("domains")
        public String[] domains = new String[] {"image-cdn.example"};

        public Endpoint() {

        }

        /**
         * Stores the given array reference as is, and a null domains argument is kept as null.
         */
        public Endpoint(String default_suffix, String extend_suffix, boolean disable, String[] domains) {
            this.default_suffix = default_suffix;
            this.extend_suffix = extend_suffix;
            this.disable = disable;
            this.domains = domains;
        }

        @Override
        public String toString() {
            return "Endpoint{" +
                    "default_suffix='" + default_suffix + '\'' +
                    ", extend_suffix='" + extend_suffix + '\'' +
                    ", disable=" + disable +
                    ", domains=" + Arrays.toString(domains) +
                    '}';
        }
    }
}
