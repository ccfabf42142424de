/*
 * Request body for the general-config call. It holds one version per config section, each 0 when
 * that section is not cached, and Gson serializes them under the keys shown.
 */
package com.dalveren.kyc.model.config;

import com.google.gson.annotations.SerializedName;

public class ConfigVersions {

    @SerializedName("addr_config_version")
    public long addressConfigVersion;
    @SerializedName("bank_config_version")
    public long bankConfigVersion;
    @SerializedName("enum_config_version")
    public long enumConfigVersion;
    @SerializedName("m_cate_config_version")
    public long merchantCategoryConfigVersion;
    @SerializedName("other_config_version")
    public long otherConfigVersion;

    @SerializedName("nationality_version")
    public long nationalityVersion;

    @SerializedName("s_cate_config_version")
    public long storeCategoryConfigVersion;

}
