/*
 * Gson model of the upload section of a remote config, stored under KEY. It holds a status, an
 * ab_test string and an optional list of API domains with a single_retry_cnt value. Callers can
 * use hasAPIDomain to confirm that at least one Domain exists before calling getDomain. The
 * toString methods nest, so printing the root shows the whole tree.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import androidx.annotation.Keep;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Keep
public class UploadCloudConfig implements Serializable {

    public static final String KEY = "upload";

    public int status;
    @SerializedName("ab_test")
    public String abTest;
    public Data  data;

    /**
     * True only when every level down to the list is non-null and the list has at least one entry.
     */
    public boolean hasAPIDomain() {
        return data != null
               && data.apiDomain != null
               && (data.apiDomain.list != null && !data.apiDomain.list.isEmpty());
    }

    @Override
    public String toString() {
        return "EndpointConfig{"
               + "status="
               + status
               + ", abTest='"
               + abTest
               + '\''
               + ", data="
               + data
               + '}';
    }

    @Keep
    public static class Data implements Serializable {

        @SerializedName("api_domain")
        public APIDomain apiDomain;

        @Override
        public String toString() {
            return "Data{"
                   + "apiDomain="
                   + apiDomain
                   + '}';
        }
    }

    @Keep
    public static class APIDomain implements Serializable {

        /**
         * Read from single_retry_cnt, and stays 0 when the key is absent.
         */
        @SerializedName("single_retry_cnt")
        public int          singleRetryCnt;
        public List<Domain> list;

        /**
         * Returns null instead of throwing when the list is null or pos is at or past its end, for
         * example pos 2 on a list of two entries.
         */
        public Domain getDomain(int pos) {
            if (list != null && list.size() > pos) {
                return list.get(pos);
            }
            return null;
        }

        @Override
        public String toString() {
            return "APIDomain{"
                   + "singleRetryCnt="
                   + singleRetryCnt
                   + ", list="
                   + list
                   + '}';
        }
    }

    @Keep
    public static class Domain implements Serializable {

        public String domain;
        @SerializedName("header_host")
        public String headerHost;

        @Override
        public String toString() {
            return "Domain{"
                   + "domain='"
                   + domain
                   + '\''
                   + ", headerHost='"
                   + headerHost
                   + '\''
                   + '}';
        }
    }
}
