package com.dalveren.offlinepackage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply to a pre-check request.
 */
public class OfflinePreCheckResponseEntity {

    @SerializedName("data")
    private OfflinePreCheckEntity data;

    public OfflinePreCheckEntity getData() {
        return data;
    }
}
