package com.dalveren.offlinepackage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply to a latest-package request.
 */
public class OfflinePackageReplyInfo {

    @SerializedName("data")
    private OfflinePackageInfo data;

    public OfflinePackageInfo getData() {
        return data;
    }
}
