/*
 * Gson model for endpoint configuration. It nests Data, then APIDomain, then a list of Domain
 * entries, each giving a domain and a header host. Callers check hasAPIDomain before indexing into
 * the list with APIDomain.getDomain, which returns null when an index is out of range. The nested
 * classes are Serializable, and their toString methods print the whole tree.
 */
package com.dalveren.sz.endpoint.endpointservice.modelV2;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class EndpointConfig implements Serializable {
    /**
     * Identifies this configuration.
     */
    public static final String KEY = "endpoint";

    public int status;
    @SerializedName("ab_test")
    public String abTest;
    public Data data;

    /**
     * Returns true only when data, apiDomain and list are all non-null and list has at least one
     * entry. Any missing level in the JSON gives false.
     */
    public boolean hasAPIDomain() {
        if (null != data && null != data.apiDomain
        && null != data.apiDomain.list && !data.apiDomain.list.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "EndpointConfig{" +
                "status=" + status +
                ", abTest='" + abTest + '\'' +
                ", data=" + data +
                '}';
    }

    @Keep
    public static class Data implements Serializable {
        @SerializedName("api_domain")
        public APIDomain apiDomain;

        @Override
        public String toString() {
            return "Data{" +
                    "apiDomain=" + apiDomain +
                    '}';
        }
    }

    @Keep
    public static class APIDomain implements Serializable {

        @SerializedName("single_retry_cnt")
        public int singleRetryCnt;
        public List<Domain> list;

        /**
         * With a list of 2, index 1 returns the second Domain and index 2 returns null. A negative
         * index passes the size check, and list.get then throws IndexOutOfBoundsException.
         */
        public Domain getDomain(int index) {
            if (null != list && list.size() > index) {
                return list.get(index);
            }
            return null;
        }

        @Override
        public String toString() {
            return "APIDomain{" +
                    "singleRetryCnt=" + singleRetryCnt +
                    ", list=" + list +
                    '}';
        }
    }

    @Keep
    public static class Domain implements Serializable {
        public String domain;
        @SerializedName("header_host")
        public String headerHost;

        @Override
        public String toString() {
            return "Domain{" +
                    "domain='" + domain + '\'' +
                    ", headerHost='" + headerHost + '\'' +
                    '}';
        }
    }
}
