/*
 * Stand-in for the Xiaomi GetApps install-referrer client (com.miui.referrer:homereferrer), which
 * the registry here does not serve; see GetAppsReferrerClient. The caller's callback for the
 * connection's outcome.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
