/*
 * Process-wide static holder for the current country and user settings, which MMSDomainUtil and
 * MMSAppInfoUtil read on every call. Both start from empty builders, so reads before any setter
 * return unknown env and country and uid -1 rather than null. Each setter replaces the whole
 * object and logs it through MMSLog.
 */
package com.dalveren.sz.mmsendpointcommon.env;

import androidx.annotation.NonNull;

import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

public class MMSEnvManager {

    public static MMSCountryInfo countryInfo = new MMSCountryInfo.MMSCountryInfoBuilder().build();
    public static MMSUserInfo userInfo = new MMSUserInfo.MMSUserInfoBuilder().build();

    public static void setCountryInfo(@NonNull MMSCountryInfo countryInfo) {
        MMSEnvManager.countryInfo = countryInfo;
        MMSLog.logDebug("MMSEnvManager", "config, countryInfo = " + countryInfo);
    }

    public static void setUserInfo(@NonNull MMSUserInfo userInfo) {
        MMSEnvManager.userInfo = userInfo;
        MMSLog.logDebug("MMSEnvManager", "config, userInfo = " + userInfo);
    }

    @NonNull
    public static MMSCountryInfo getCountryInfo() {
        return countryInfo;
    }

    @NonNull
    public static MMSUserInfo getUserInfo() {
        return userInfo;
    }
}
