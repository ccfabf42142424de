package com.dalveren.app.react.util;

import java.util.Arrays;
import java.util.List;

/**
 * Turns the name of the React bundle that made a call into the "from_source" code that the image
 * screens report with their tracking events. 0 means the caller is not one of the known bundles.
 */
public final class TrackingUtils {

    /**
     * Known calling bundles; a bundle's code is its position here plus one.
     */
    private static final List<String> CALL_SOURCES = Arrays.asList(
            "@shopee-rn/partner",
            "@shopee-rn/merchant-food",
            "@shopee-rn/shopeepay-merchant",
            "@shopee-rn/shopeepay",
            "@shopee-rn/mystock",
            "@shopee-rn/feed",
            "@shopee-rn/home");

    private TrackingUtils() {
    }

    public static int getCallSource(String bundleName) {
        return bundleName == null ? 0 : CALL_SOURCES.indexOf(bundleName) + 1;
    }
}
