package com.dalveren.react.sdk.debug.bundle;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the package/list request.
 */
public class BundleRequestData {
    @SerializedName("biz_id")
    private String bizId;
    @SerializedName("app_ver")
    private String appVer;
    private String platform;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("page_no")
    private int pageNo;
    private String region;
    private String env;

    public static BundleRequestData build() {
        return new BundleRequestData();
    }

    public BundleRequestData setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public BundleRequestData setAppVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public BundleRequestData setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public BundleRequestData setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public BundleRequestData setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public BundleRequestData setRegion(String region) {
        this.region = region;
        return this;
    }

    public BundleRequestData setEnv(String env) {
        this.env = env;
        return this;
    }
}
