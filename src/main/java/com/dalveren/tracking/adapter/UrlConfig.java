/*
 * Builds the user agent and the tracking and config URLs passed to the tracker at initialization.
 * The user agent and both tracking URLs are cached in static fields after first use, so later
 * calls return the first result even for a different country. The config URL is rebuilt on each
 * call, and unknown or empty country names fall back to Singapore.
 */
package com.dalveren.tracking.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sz.track.base.config.Country;
import com.dalveren.tracking.util.AppInfo;

import java.util.Locale;

public class UrlConfig {

    /**
     * Each cache is filled on the first call for its mode and never cleared, so the country code
     * of that first call is kept.
     */
    public static String cachedTestUrl;
    public static String cachedProdUrl;
    public static String userAgent;
    public static String configUrlFormat = "https://mall.%s.mobile-store.example/ccms/store/track_config/lite_config.json";

    /**
     * Produces "android/<sdk> device/<manufacturer><model> app/<versionCode> country/<country>",
     * with manufacturer and model joined without a space. For example SDK 33 and country "SG" end
     * in "country/SG".
     */
    public static String buildUserAgent(Context context, String country) {
        if (TextUtils.isEmpty(userAgent)) {
            StringBuilder userAgentBuilder = new StringBuilder();
            userAgentBuilder.append("android").append("/").append(Build.VERSION.SDK_INT).append(" ")
                    .append("device").append("/").append(Build.MANUFACTURER).append(android.os.Build.MODEL).append(" ")
                    .append("app").append("/").append(AppInfo.getVersionCode(context)).append(" ")
                    .append("country").append("/").append(country);
            userAgent = userAgentBuilder.toString();
        }
        return userAgent;
    }

    public static String buildConfigUrl(Country country) {
        return String.format(Locale.US, configUrlFormat, country.getDomain());
    }

    /**
     * An empty name goes straight to Singapore; other names go through parseCountry.
     */
    public static String getConfigUrl(String countryName) {
        return TextUtils.isEmpty(countryName) ?
                buildConfigUrl(Country.SINGAPORE) :
                buildConfigUrl(parseCountry(countryName));
    }

    /**
     * The argument is upper-cased before comparison, so its case does not matter. No match returns
     * SINGAPORE, and a null name throws NullPointerException.
     */
    public static Country parseCountry(@NonNull String name) {
        for (Country country : Country.values()) {
            if (TextUtils.equals(country.getName(), name.toUpperCase(Locale.US))) {
                return country;
            }
        }
        return Country.SINGAPORE;
    }

    public static String getTrackingUrl(boolean debug, String countryCode) {
        if (debug) {
            if (TextUtils.isEmpty(cachedTestUrl)) {
                cachedTestUrl = TestUrls.getTestTrackingUrl(countryCode);
            }
            return cachedTestUrl;
        }
        if (TextUtils.isEmpty(cachedProdUrl)) {
            cachedProdUrl = ProdUrls.getProdTrackingUrl(countryCode);
        }
        return cachedProdUrl;
    }

    public static final class TestUrls {

        /**
         * The country code is lower-cased before filling the path placeholder, so "SG" and "sg"
         * produce the same URL; the production variant below does the same.
         */
        public static String getTestTrackingUrl(@NonNull String countryCode) {
            final String BIT_TEST_URL = "https://c-api-bit.test.mobile-store.example/v4/tr/%s";
            return String.format(Locale.US, BIT_TEST_URL, countryCode.toLowerCase(Locale.US));
        }

    }

    public static final class ProdUrls {

        public static String getProdTrackingUrl(@NonNull String countryCode) {
            final String BIT_DEFAULT_URL = "https://c-api-bit.mobile-store.example/v4/tr/%s";
            return String.format(Locale.US, BIT_DEFAULT_URL, countryCode.toLowerCase(Locale.US));
        }

    }

}
