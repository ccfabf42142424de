package com.dalveren.shopeetracker.interfaces;

/**
 * Values the app supplies to the tracker on demand (read when an event is built).
 */
public interface ShopeeTrackerConfigInterface {
    String getRNVersion();

    Long getUserId();

    String getAbtestSignature();

    String getFingerPrint();

    default String getAppsflyerId() {
        return null;
    }
}
