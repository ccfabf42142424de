/*
 * Static helpers telling whether any map backend can be shown and whether a coordinate pair is in
 * range.
 */
package com.dalveren.kyc.address.map;

import com.dalveren.app.helper.PlayServicesChecker;
import com.dalveren.app.util.HuaweiUtil;

public class MapUtils {
    public static boolean isMapAvailable() {
        return PlayServicesChecker.isPlayServicesAvailable() || HuaweiUtil.isHuaweiDevice();
    }

    /**
     * Bounds are inclusive: (-90, 180) passes, (90.5, 0) fails, and NaN fails because its
     * comparisons are false.
     */
    public static boolean isValidLatLng(double lat, double lng){
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
    }
}
