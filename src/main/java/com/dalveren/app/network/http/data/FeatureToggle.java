/*
 * Plain model for one named feature flag, with false and empty string as defaults.
 */
package com.dalveren.app.network.http.data;

public class FeatureToggle {
    private static final String TAG = "FeatureToggle";

    /**
     * Toggle Status
     */
    public boolean toggle = false;

    /**
     * Toggle Name
     */
    public String name = "";

    public FeatureToggle() {
    }

    /**
     * A null toggle argument throws NullPointerException on unboxing.
     */
    public FeatureToggle(Boolean toggle, String name) {
        this.toggle = toggle;
        this.name = name;
    }
}
