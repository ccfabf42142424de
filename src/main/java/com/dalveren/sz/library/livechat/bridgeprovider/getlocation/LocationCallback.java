/*
 * Declares one callback reporting, as a boolean, whether a location was sent.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.getlocation;

public interface LocationCallback {
    void onLocationStatus(boolean isLocationSent);
}
