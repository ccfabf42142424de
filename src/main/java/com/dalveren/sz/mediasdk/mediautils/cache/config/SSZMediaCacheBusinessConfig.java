/*
 * Per-business cache settings: job folders older than jobCleanCycle days are removed, unless the
 * business map gives that business (by folder name) its own number of days.
 */
package com.dalveren.sz.mediasdk.mediautils.cache.config;

import java.io.Serializable;
import java.util.HashMap;

public class SSZMediaCacheBusinessConfig implements Serializable {
    private int jobCleanCycle;
    private HashMap<String, Integer> businessMap = new HashMap<>();

    public int getJobCleanCycle() {
        return jobCleanCycle;
    }

    public void setJobCleanCycle(int jobCleanCycle) {
        this.jobCleanCycle = jobCleanCycle;
    }

    public HashMap<String, Integer> getBusinessMap() {
        return businessMap;
    }

    public void setBusinessMap(HashMap<String, Integer> businessMap) {
        this.businessMap = businessMap;
    }
}
