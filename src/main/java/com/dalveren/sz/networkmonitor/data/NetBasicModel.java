package com.dalveren.sz.networkmonitor.data;

/**
 * Basic switches of the network monitor.
 */
public class NetBasicModel {
    private boolean shouldDetect = true;

    public boolean isShouldDetect() {
        return shouldDetect;
    }

    public void setShouldDetect(boolean shouldDetect) {
        this.shouldDetect = shouldDetect;
    }
}
