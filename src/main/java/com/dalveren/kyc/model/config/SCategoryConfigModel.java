/*
 * Gson model for the store category configuration, of which only the version number is read back.
 */
package com.dalveren.kyc.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SCategoryConfigModel {

    @SerializedName("s_cate_config_version")
    private long sCateConfigVersion;
    @SerializedName("s_category_list")
    private List<Object> sCategoryList;

    public long getSCateConfigVersion() {
        return sCateConfigVersion;
    }
}
