/*
 * Gson view of the full cached config blob. Each field's key matches a key that KycConfigStore
 * writes into its metadata object, so one fromJson call rebuilds all seven section models, and
 * absent sections stay null.
 */
package com.dalveren.kyc.model.config;

import com.google.gson.annotations.SerializedName;

public class GeneralConfig {

        @SerializedName("addr_config")
        public AddressConfigModel addressConfig;

        @SerializedName("bank_config")
        public BankConfigModel bankConfig;

        @SerializedName("enum_config")
        public EnumConfigModel enumConfig;

        @SerializedName("m_cate_config")
        public MerchantCategoryConfigModel merchantCategoryConfig;

        @SerializedName("other_config")
        public OtherConfigModel otherConfig;

        @SerializedName("nationality_config")
        public NationalityConfigModel nationalityConfig;

        @SerializedName("s_cate_config")
        public SCategoryConfigModel storeCategoryConfig;
}
