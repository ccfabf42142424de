package com.dalveren.offlinepackage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The packages a prefetch reply asks the app to fetch.
 */
public class PrefetchReplyData {

    @SerializedName("info_list")
    private List<OfflinePackageInfo> infoList;

    public List<OfflinePackageInfo> getInfoList() {
        return infoList;
    }
}
