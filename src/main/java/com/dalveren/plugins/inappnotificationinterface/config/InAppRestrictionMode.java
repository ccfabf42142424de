/*
 * Lists the four restriction strategies for in-app notifications.
 */
package com.dalveren.plugins.inappnotificationinterface.config;

import androidx.annotation.Keep;

/**
 * Enumeration that declares different strategies for the whitelist/blacklist feature of in-app notification.
 */
@Keep
public enum InAppRestrictionMode {
    ALL_OFF("all_off"),

    ALL_ON("all_on"),

    USE_BLACKLIST("use_blacklist"),

    USE_WHITELIST("use_whitelist");

    /**
     * Wire value for each constant, the lowercase form of its name, for example "use_whitelist".
     */
    private final String mode;

    InAppRestrictionMode(String mode) {
        this.mode = mode;
    }

    public final String getMode() {
        return mode;
    }
}
