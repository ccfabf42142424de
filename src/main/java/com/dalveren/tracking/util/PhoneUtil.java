package com.dalveren.tracking.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import java.util.Locale;

/**
 * Phone facts of the tracking events: language, SIM operator, region and user agent.
 */
public final class PhoneUtil {

    private PhoneUtil() {
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale != null ? locale.toLanguageTag() : Locale.getDefault().toLanguageTag();
    }

    /** Name of the SIM's operator, "" when there is none. */
    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm != null ? tm.getSimOperatorName() : null;
        return name != null ? name : "";
    }

    /** The country the phone is in: the network's country code, else the SIM's, else the locale's. */
    public static String getPosition(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm != null ? tm.getNetworkCountryIso() : null;
        if (iso == null || iso.isEmpty()) {
            iso = tm != null ? tm.getSimCountryIso() : null;
        }
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toUpperCase(Locale.US);
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable t) {
            String agent = System.getProperty("http.agent");
            return agent != null ? agent : "";
        }
    }
}
