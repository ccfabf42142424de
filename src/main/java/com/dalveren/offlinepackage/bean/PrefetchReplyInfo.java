package com.dalveren.offlinepackage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Server reply to a prefetch request.
 */
public class PrefetchReplyInfo {

    @SerializedName("data")
    private PrefetchReplyData prefetchReplyData;

    public PrefetchReplyData getPrefetchReplyData() {
        return prefetchReplyData;
    }
}
