/*
 * Builds the list of bundle versions shipped inside the app for one region. An embedded JSON table
 * maps region codes to bundle names to version strings; getVersionList parses it, selects the vn
 * entry and turns each usable name and version into an AppVersion. ReactManager hands this list to
 * the SDK as the versions contained in the APK.
 */
package com.dalveren.app.react;

import android.text.TextUtils;

import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.packagemanager.app.AppVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class RnBundleVersionManager {

    private static final String TAG = "RnBundleVersionManager";

    /**
     * Returns the built-in bundle versions of the current region.
     */
    public static List<AppVersion> getVersionList() {
        final List<AppVersion> list = new ArrayList<>();
        try {
            // Parsed again on every call; a parse error is caught below and the list stays empty.
            final JSONObject rnVersionsOfEachCountry = new JSONObject("{\"th\":{\"common\":\"6\",\"shopeepay-merchant\":\"1037\",\"merchant-food\":\"2406\",\"partner\":\"2419\",\"merchant-shared\":\"2424\"},\"id\":{\"common\":\"8\",\"merchant-food\":\"2404\",\"shopeepay\":\"2306\",\"partner\":\"2416\",\"mystock\":\"729\",\"merchant-shared\":\"2422\",\"credit-risk-verification\":\"1612\"},\"sg\":{\"common\":\"5\",\"shopeepay\":\"2308\",\"partner\":\"2420\",\"merchant-shared\":\"2425\"},\"my\":{\"common\":\"9\",\"merchant-food\":\"2405\",\"shopeepay\":\"2305\",\"partner\":\"2415\",\"merchant-shared\":\"2421\"},\"ph\":{\"common\":\"7\",\"shopeepay\":\"2307\",\"partner\":\"2417\",\"merchant-shared\":\"2426\"},\"vn\":{\"common\":\"285\",\"shopeepay-merchant\":\"1036\",\"merchant-food\":\"2379\",\"partner\":\"2418\",\"mystock\":\"730\",\"merchant-shared\":\"2427\"}}");
            final JSONObject rnVersionsOfSpecifyCountry = rnVersionsOfEachCountry.optJSONObject("VN".toLowerCase());
            // A missing region entry leaves the list empty without any error.
            if (rnVersionsOfSpecifyCountry != null) {
                final Iterator<String> fields = rnVersionsOfSpecifyCountry.keys();
                while (fields.hasNext()) {
                    final String appName = fields.next();
                    // Skips empty names, empty versions and versions that are not all digits; e.g.
                    // "common":"285" becomes AppVersion("common", 285).
                    if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(rnVersionsOfSpecifyCountry.optString(appName))) {
                        if (TextUtils.isDigitsOnly(rnVersionsOfSpecifyCountry.optString(appName))) {
                            list.add(new AppVersion(appName, rnVersionsOfSpecifyCountry.optInt(appName, -1)));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is only logged; entries added before it are still returned.
            LogUtil.warn(TAG, "RnBundleVersionManager:" + e.toString());
        }
        return list;
    }
}
