package com.dalveren.app.util;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Phone numbers in E.164 form ("+84912345678"), read in the device's country.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** The number in E.164 form, or null when it can't be read as one. */
    public static String format(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        return PhoneNumberUtils.formatNumberToE164(number, countryIso(context));
    }

    public static boolean isValid(String number) {
        return !TextUtils.isEmpty(number) && number.startsWith("+")
                && PhoneNumberUtils.isGlobalPhoneNumber(number);
    }

    private static String countryIso(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toUpperCase(Locale.US);
    }
}
