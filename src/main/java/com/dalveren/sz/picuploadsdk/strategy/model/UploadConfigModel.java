/*
 * Gson model of the upload configuration: a root with data and ab_test, where data holds a
 * protocol string map and a VOD block whose services map names each to a ServiceConfig of protocol
 * and upload domain. All fields are public and filled by deserialization, and the toString methods
 * print the whole nested tree.
 */
package com.dalveren.sz.picuploadsdk.strategy.model;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UploadConfigModel implements Serializable {

    @Keep
    public static class ServiceConfig {
        public String protocol;
        public String upload_domain;

        @Override
        public String toString() {
            return "ServiceConfig{" +
                    "protocol='" + protocol + '\'' +
                    ", upload_domain='" + upload_domain + '\'' +
                    '}';
        }
    }

    @Keep
    public static class VODConfig implements Serializable {
        @SerializedName("services")
        public HashMap<String, ServiceConfig> services;

        @Override
        public String toString() {
            return "VODConfig{" +
                    "services=" + services +
                    '}';
        }
    }

    @Keep
    public static class Data implements Serializable {

        @SerializedName("protocol")
        public HashMap<String, String> protocol;

        @SerializedName("VOD")
        public VODConfig vodUpload;

        @Override
        public String toString() {
            return "Data{" +
                    "protocol=" + protocol +
                    ", vodUpload=" + vodUpload +
                    '}';
        }
    }

    public Data data;
    @SerializedName("ab_test")
    public String abTest;

    @Override
    public String toString() {
        return "UploadConfigModel{" +
                "data=" + data +
                ", abTest='" + abTest + '\'' +
                '}';
    }
}
