/*
 * Gson model for the miscellaneous onboarding configuration. It holds a version number and a
 * nested detail object with an OCR attempt limit, a phone prefix and a list of banned state ids.
 * Callers read the version and the phone prefix through getters. Both classes override toString so
 * the whole parsed configuration can be logged in one line.
 */
package com.dalveren.kyc.model.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherConfigModel {

    @SerializedName("other_config_version")
    private long otherConfigVersion;

    /**
     * Starts as an empty detail, so the getter still returns an object when the JSON has no
     * "config" key.
     */
    @SerializedName("config")
    private final OtherConfigDetail otherConfigDetail = new OtherConfigDetail();

    public OtherConfigDetail getOtherConfigDetail() {
        return otherConfigDetail;
    }

    public long getOtherConfigVersion() {
        return otherConfigVersion;
    }

    @NonNull
    @Override
    public String toString() {
        return "OtherConfigModel{" +
                "version=" + otherConfigVersion +
                ", otherConfigDetail=" + otherConfigDetail +
                '}';
    }

    /**
     * Maps the JSON object under "config". The phone prefix is the only value exposed through a
     * getter; the other two fields show up only in toString.
     */
    public static class OtherConfigDetail {
        @SerializedName("ocr_max_times")
        private int ocrMaxTimes;

        @SerializedName("phone_prefix")
        private String phonePrefix;

        @SerializedName("spp_banned_states")
        private List<Long> sppBannedStates;

        public String getPhonePrefix() {
            return phonePrefix;
        }

        @NonNull
        @Override
        public String toString() {
            return "OtherConfigDetail{" +
                    "ocrMaxTimes=" + ocrMaxTimes +
                    ", phonePrefix='" + phonePrefix + '\'' +
                    ", sppBannedStates=" + sppBannedStates +
                    '}';
        }
    }
}
