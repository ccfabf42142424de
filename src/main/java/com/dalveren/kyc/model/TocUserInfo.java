/*
 * Gson holder for two user fields mapped from toc_ keys; only the phone has a getter.
 */
package com.dalveren.kyc.model;

import com.google.gson.annotations.SerializedName;

public class TocUserInfo {

    @SerializedName("toc_phone")
    private String tocPhone;

    @SerializedName("toc_user_name")
    private String tocUserName;

    public String getTocPhone() {
        return tocPhone;
    }
}
