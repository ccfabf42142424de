/*
 * Holds the remote configuration response that Gson fills in: a status code, plus a data block
 * with upload tuning values and a list of domains. Every numeric tuning field in UploadConfig
 * starts at -1. Because the nested classes have no-arg constructors, Gson keeps that initializer
 * whenever the JSON omits the key, so readers can tell a missing setting from an explicit 0.
 */
package com.dalveren.mms.mmsgenericuploader.model.cloudconfig;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class CloudConfig implements Serializable {
    @SerializedName("status")
    public int status;
    @SerializedName("data")
    public Data data;

    /**
     * Payload under "data". When the key is absent or null, data stays null, so callers must
     * null-check before reading uploadConfig.
     */
    @Keep
    public static class Data {
        @SerializedName("upload_config")
        public UploadConfig uploadConfig;
        /**
         * Stays null when the key is absent rather than becoming an empty array.
         */
        @SerializedName("apply_congestion_quic_domains")
        public String[] applyCongestionQuicDomains;
    }

    /**
     * Per-stage retry counts, timeouts and failure thresholds. The signaling and upload groups are
     * configured separately, each with its own retry count and connect and read/write timeouts.
     */
    @Keep
    public static class UploadConfig {
        @SerializedName("ab_test")
        public String abTest;
        /**
         * A -1 here and in the fields below means the server did not send the key. It is not a
         * real count or duration.
         */
        @SerializedName("signaling_retry_count")
        public int signalingRetryCount = -1;
        @SerializedName("signaling_connect_timeout")
        public int signalingConnectTimeout = -1;
        @SerializedName("signaling_rw_timeout")
        public int signalingRWTimeout = -1;


        @SerializedName("upload_retry_count")
        public int uploadRetryCount = -1;
        @SerializedName("upload_connect_timeout")
        public int uploadConnectTimeout = -1;
        @SerializedName("upload_rw_timeout")
        public int uploadRWTimeout = -1;
        /**
         * The JSON key says "for_each_MB" while the field says "OfEachMB", so renaming the field
         * needs no JSON change because the annotation carries the key.
         */
        @SerializedName("upload_timeout_for_each_MB")
        public int uploadTimeoutOfEachMB = -1;

        /**
         * Units of this and the timeout values are not set by this class; they are whatever the
         * server sends.
         */
        @SerializedName("upload_record_expired_duration")
        public int uploadRecordExpiredDuration = -1;

        @SerializedName("tolerable_continuous_connect_fail_count")
        public int tolerableContinuousConnectFailCount = -1;
        @SerializedName("tolerable_continuous_upload_fail_count")
        public int tolerableContinuousUploadFailCount = -1;

        @Override
        public String toString() {
            // Prints every field, including the -1 sentinels, so logs show which settings were
            // left unset.
            return "UploadConfig{" +
                    "abTest='" + abTest + '\'' +
                    ", signalingRetryCount=" + signalingRetryCount +
                    ", signalingConnectTimeout=" + signalingConnectTimeout +
                    ", signalingRWTimeout=" + signalingRWTimeout +
                    ", uploadRetryCount=" + uploadRetryCount +
                    ", uploadConnectTimeout=" + uploadConnectTimeout +
                    ", uploadRWTimeout=" + uploadRWTimeout +
                    ", uploadTimeoutOfEachMB=" + uploadTimeoutOfEachMB +
                    ", uploadRecordExpiredDuration=" + uploadRecordExpiredDuration +
                    ", tolerableContinuousConnectFailCount=" + tolerableContinuousConnectFailCount +
                    ", tolerableContinuousUploadFailCount=" + tolerableContinuousUploadFailCount +
                    '}';
        }


    }
}
