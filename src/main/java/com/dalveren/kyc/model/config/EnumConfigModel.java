/*
 * Versioned set of enum groups, each tagged by an integer type and holding id/value pairs.
 * findDetailsByType walks the groups and returns the pairs of the first group whose type matches.
 * The typed getters are fixed shortcuts for types 1, 2 and 4.
 */
package com.dalveren.kyc.model.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnumConfigModel {

    @SerializedName("enum_config_version")
    private long enumConfigVersion;

    @SerializedName("enum_info_list")
    private List<EnumInfo> enumInfoList;

    /**
     * Linear scan in list order, so when two groups share a type only the first is used: for
     * groups of types 1, 2, 1, a call with 1 returns the first group's list. Returns null for a
     * null or empty list, when no type matches, or when the matching group has no list.
     */
    public final List<EnumInfoDetail> findDetailsByType(int type) {
        if (enumInfoList == null || enumInfoList.isEmpty()) {
            return null;
        }

        for (EnumInfo enumInfo : enumInfoList) {
            if (enumInfo!= null && EnumInfo.getEnumType(enumInfo) == type) {
                return enumInfo.getEnumList();
            }
        }

        return null;
    }

    @Nullable
    public List<EnumInfoDetail> getType1Details() {
        return findDetailsByType(1);
    }

    @Nullable
    public List<EnumInfoDetail> getType4Details() {
        return findDetailsByType(4);
    }

    @Nullable
    public List<EnumInfoDetail> getType2Details() {
        return findDetailsByType(2);
    }

    public long getEnumConfigVersion() {
        return enumConfigVersion;
    }

    @NonNull
    @Override
    public String toString() {
        return "EnumConfigModel{" +
                "version=" + enumConfigVersion +
                ", enumInfoList=" + enumInfoList +
                '}';
    }

    public static class EnumInfo {

        @SerializedName("enum_type")
        private int enumType;

        @SerializedName("enum_list")
        private List<EnumInfoDetail> enumList;

        /**
         * Static accessor that takes the instance as its argument and reads the field directly, so
         * it throws on null; the caller checks for null first for that reason.
         */
        public static int getEnumType(EnumInfo enumInfo) {
            return enumInfo.enumType;
        }

        @Nullable
        public List<EnumInfoDetail> getEnumList() {
            return enumList;
        }

        @NonNull
        @Override
        public String toString() {
            return "EnumInfo{" +
                    "enumType=" + enumType +
                    ", enumInfoDetails=" + enumList +
                    '}';
        }
    }


    public static class EnumInfoDetail {

        @SerializedName("enum_id")
        private int enumId;

        @SerializedName("enum_value")
        @Nullable
        private String enumValue;

        public int getEnumId() {
            return enumId;
        }

        @Nullable
        public String getEnumValue() {
            return enumValue;
        }

        @NonNull
        @Override
        public String toString() {
            return "EnumInfoDetail{" +
                    "enumId=" + enumId +
                    ", enumValue='" + enumValue + '\'' +
                    '}';
        }
    }

}
