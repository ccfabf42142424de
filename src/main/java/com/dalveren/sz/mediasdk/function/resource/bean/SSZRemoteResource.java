/*
 * Gson-mapped pair of a download URL and its MD5 string, read from the url and md5 JSON keys.
 * @Keep stops the shrinker from renaming the fields that Gson fills by reflection.
 */
package com.dalveren.sz.mediasdk.function.resource.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class SSZRemoteResource {
    @SerializedName("url")
    private String url;
    @SerializedName("md5")
    private String md5;

    public final String getMd5() {
        return this.md5;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setMd5(String str) {
        this.md5 = str;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
