/*
 * Gson model of the merchant info page: email, phone, and a nested company info holding a company
 * address. Unlike the snake_case keys around it, company info uses the camelCase key companyInfo.
 * It reports page type 3.
 */
package com.dalveren.kyc.model;

import com.google.gson.annotations.SerializedName;
import com.dalveren.kyc.address.viewdata.CommonAddress;

public class MerchantInfoModel extends PageModel {

    @SerializedName("merchant_email")
    private String merchantEmail;
    @SerializedName("phone")
    private String phone;
    @SerializedName("companyInfo")
    private CompanyInfo companyInfo;


    public static class CompanyInfo {
        @SerializedName("company_address")
        public CommonAddress companyAddress;
    }

    public String getMerchantEmail() {
        return merchantEmail;
    }

    public String getPhone() {
        return phone;
    }


    @Override
    public int getPageType() {
        return 3;
    }
}
