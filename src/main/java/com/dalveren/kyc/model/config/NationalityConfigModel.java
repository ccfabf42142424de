/*
 * Gson model for the nationality configuration, of which only the version number is read back.
 */
package com.dalveren.kyc.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills both fields from JSON, and only the version has a getter.
 */
public class NationalityConfigModel {

    @SerializedName("nationality_config_version")
    private long nationalityConfigVersion;
    @SerializedName("nationality_list")
    private List<Object> nationalityList;

    public long getNationalityConfigVersion() {
        return nationalityConfigVersion;
    }
}
