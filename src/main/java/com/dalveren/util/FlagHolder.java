/*
 * A single process-wide static boolean, false until setEnabled changes it.
 */
package com.dalveren.util;

public final class FlagHolder {

    public static boolean enabled = false;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FlagHolder.enabled = enabled;
    }
}
