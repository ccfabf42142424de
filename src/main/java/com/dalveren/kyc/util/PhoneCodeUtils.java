/*
 * Gets the phone country code from KycConfigStore and strips it from the start of phone numbers.
 */
package com.dalveren.kyc.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.kyc.model.config.KycConfigStore;
import com.dalveren.kyc.model.config.OtherConfigModel;
import com.dalveren.kyc.model.config.OtherConfigModel.OtherConfigDetail;

public class PhoneCodeUtils {

    @NonNull
    public static String getPhoneCountryCode() {
        /**
         * default phone country code is "62" for Indonesia
         */
        KycConfigStore kycConfigStore = KycConfigStore.INSTANCE;
        OtherConfigModel otherConfigModel = kycConfigStore.getOtherConfigModel();
        // A missing model, a missing detail and an empty prefix all fall back to the same default.
        if (otherConfigModel == null) {
            return String.valueOf(62);
        }
        OtherConfigDetail otherConfigDetail = otherConfigModel.getOtherConfigDetail();
        if (otherConfigDetail == null) {
            return String.valueOf(62);
        }
        return TextUtils.isEmpty(otherConfigDetail.getPhonePrefix()) ?
            String.valueOf(62)
            : otherConfigDetail.getPhonePrefix();
    }

    @NonNull
    public static String stripCountryCode(@NonNull String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        String countryCode = PhoneCodeUtils.getPhoneCountryCode();
        // Strips one leading copy only. With code "62", "628123" gives "8123", "08123" is
        // unchanged, and "626212" gives "6212".
        return phoneNumber.startsWith(countryCode) ? phoneNumber.substring(countryCode.length()) : phoneNumber;
    }


}
