/*
 * Versioned bank list read through Gson; each BankInfo carries an id, a name, allowed number
 * lengths and an icon string. KycConfigService reads the version for its request, and the list
 * getter returns null when the JSON lacks the key.
 */
package com.dalveren.kyc.model.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankConfigModel {

    @SerializedName("bank_config_version")
    private long bankConfigVersion;

    @SerializedName("bank_info_list")
    private List<BankInfo> bankInfoList;

    @SerializedName("popular_bank_list")
    private List<BankInfo> popularBankList;

    @Nullable
    public List<BankInfo> getBankInfoList() {
        return bankInfoList;
    }

    public long getBankConfigVersion() {
        return bankConfigVersion;
    }

    @NonNull
    @Override
    public String toString() {
        return "BankConfigModel{" +
                "version=" + bankConfigVersion +
                ", bankInfoList=" + bankInfoList +
                '}';
    }

    public static class BankInfo {

        @SerializedName("bank_id")
        private long bankId;

        @SerializedName("bank_name")
        private String bankName;

        /**
         * Several allowed lengths per bank; the values are boxed Integers taken straight from the
         * JSON array, with no range check here.
         */
        @SerializedName("valid_lengths")
        private List<Integer> validLengths;

        @SerializedName("bank_icon")
        private String bankIcon;

        public long getBankId() {
            return bankId;
        }

        @Nullable
        public String getBankName() {
            return bankName;
        }

        /**
         * The icon string is left out of this text form.
         */
        @NonNull
        @Override
        public String toString() {
            return "BankInfo{" +
                    "bankId=" + bankId +
                    ", bankName='" + bankName + '\'' +
                    ", validLengths=" + validLengths +
                    '}';
        }
    }
}
