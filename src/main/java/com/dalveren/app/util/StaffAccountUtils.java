/*
 * Treats the account as staff only when the data store value under staffAccountLevel is exactly 1;
 * any other or empty value gives false.
 */
package com.dalveren.app.util;

import android.text.TextUtils;

import com.dalveren.app.application.ShopeeApplication;

public class StaffAccountUtils {
    public static boolean isStaffAccount() {
        String str = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load(getStaffAccountLevelKey());
        return !TextUtils.isEmpty(str) && "1".equals(str);
    }

    public static String getStaffAccountLevelKey() {
        return "staffAccountLevel";
    }
}
