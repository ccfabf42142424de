/*
 * Request body that carries only a page type, which Gson serializes as {"pageType": n}.
 */
package com.dalveren.kyc.network;

import com.google.gson.annotations.SerializedName;

public class PageTypeRequest {
    @SerializedName("pageType")
    private int pageType;
    public PageTypeRequest(int pageType) {
        this.pageType = pageType;
    }
}
