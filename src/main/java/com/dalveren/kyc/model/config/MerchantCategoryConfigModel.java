/*
 * Versioned merchant category data kept loosely typed: Gson fills the List<Object> with its
 * generic maps, lists, strings, numbers and booleans. Only the version has a getter, which
 * buildConfigVersions reads.
 */
package com.dalveren.kyc.model.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantCategoryConfigModel {

    @SerializedName("m_cate_config_version")
    private long merchantCategoryConfigVersion;

    @SerializedName("m_category_list")
    private List<Object> merchantCategoryList;


    public long getMerchantCategoryConfigVersion() {
        return merchantCategoryConfigVersion;
    }

    @NonNull
    @Override
    public String toString() {
        return "MerchantCategoryConfigModel{" +
                "version=" + merchantCategoryConfigVersion +
                ", merchantCategoryInfoList=" + merchantCategoryList +
                '}';
    }
}
