/*
 * Shared timing constant: a thirty-second default timeout, stored as 30000 milliseconds.
 */
package com.dalveren.sz.track.base.config;

import java.util.concurrent.TimeUnit;

public class TrackConstants {

    public static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30L);
}
