package com.dalveren.shopeetracker.rcmd;

import java.util.Map;

/**
 * Limits of the recommendation (RCMD) event store: maximum age in seconds, and the maximum number
 * of rows kept per operation.
 */
public interface RCMDStoreConfigInterface {
    long durationLimitSecond();

    Map<String, Integer> rules();
}
