/*
 * Validators for the KYC form fields. Each returns a localized error message from ResourceUtils
 * when the input fails, or null when it passes. String checks are handed to StringValidator, so
 * blank input fails every check that uses it.
 */
package com.dalveren.kyc.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.kyc.KycIdGroup;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.address.viewdata.AddressViewData;

public final class FieldValidator {
    /**
     * Read once when the class loads, and used as the inclusive length bounds in validateDigits.
     */
    public static final int minLengthResId = ResourceUtils.getInteger(KycIdGroup.digitsMinLength);
    public static final int maxLengthResId = ResourceUtils.getInteger(KycIdGroup.digitsMaxLength);

    public static String validateEmail(@NonNull String email) {
        // A missing '@' gives the empty error, not the format error. Length 1 to 99 is checked
        // before the pattern, e.g. "a@b" passes both tests but fails the pattern because there is
        // no dot after '@'.
        if (!TextUtils.isEmpty(email) && email.contains("@")) {
            if (!StringValidator.isLengthBetween(email, 1, 99)) {
                return ResourceUtils.getString(KycStringIds.emailLengthError);
            }
            if (!StringValidator.isEmail(email)) {
                return ResourceUtils.getString(KycStringIds.emailFormatError);
            }
        } else {
            return ResourceUtils.getString(KycStringIds.emailEmptyError);
        }
        return null;
    }

    @Nullable
    public static String validateDigits(@NonNull String text) {
        // Non-digits, blank input and a length outside the resource bounds all give the same
        // error.
        if (!StringValidator.isDigits(text)
            || !StringValidator.isLengthBetween(text, minLengthResId, maxLengthResId)) {
            return ResourceUtils.getString(KycStringIds.numberInvalidError);
        }
        return null;
    }

    public static String validateAlphanumeric(@NonNull String text) {
        if (!StringValidator.isAlphanumeric(text)) {
            return ResourceUtils.getString(KycStringIds.alphanumericError);
        }
        return null;
    }

    public static String validateAddress(@NonNull AddressViewData viewData) {
        // Null is tested first, so the field reads that follow never run on null. Every address
        // level, the postal code, the detail and the coordinates must all be present.
        if (viewData == null
            || !AddressIdName.isValid(viewData.level1Address)
            || !AddressIdName.isValid(viewData.level2Address)
            || TextUtils.isEmpty(viewData.postalCode)
            | TextUtils.isEmpty(viewData.detailedAddress)
            | !AddressIdName.isValid(viewData.level3Address)
            | !viewData.hasValidLatLngValue()) {
            return ResourceUtils.getString(KycStringIds.addressIncompleteError);
        }
        return null;
    }

    public static String validateName(@NonNull String text) {
        // Length is checked before characters, so a blank name or one over 50 characters gets the
        // length error even if it is also non-ASCII.
        if (!StringValidator.isLengthBetween(text, 1, 50)) {
            return ResourceUtils.getString(KycStringIds.nameLengthError);
        }
        if (!StringValidator.isAsciiOnly(text)) {
            return ResourceUtils.getString(KycStringIds.nameCharacterError);
        }
        return null;
    }

    public static String validateShortName(@NonNull String text) {
        if (!StringValidator.isLengthBetween(text, 1, 25)) {
            return ResourceUtils.getString(KycStringIds.shortNameLengthError);
        }
        if (!StringValidator.isAsciiOnly(text)) {
            return ResourceUtils.getString(KycStringIds.nameCharacterError);
        }
        return null;
    }

    /**
     * Both return null for every input, null included.
     */
    public static String validateAlwaysPass(@NonNull String text) {
        return null;
    }

    public static String validatePassThrough(@NonNull String text) {
        return null;
    }
}
