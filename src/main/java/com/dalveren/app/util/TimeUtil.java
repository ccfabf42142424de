package com.dalveren.app.util;

/**
 * The app's clock, injected where code compares stored times with now.
 */
public class TimeUtil {

    /** Now, in seconds since the epoch. */
    public long currentTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
