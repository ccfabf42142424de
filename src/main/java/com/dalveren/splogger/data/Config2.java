/*
 * Declares logger configuration accessors for a size limit, a retention period, a log directory
 * and shared preferences, plus a Builder that holds a String supplier.
 */
package com.dalveren.splogger.data;

import android.content.SharedPreferences;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class Config2 {
    public final int getSizeLimit() {
        throw null;
    }

    public final long getRetentionMillis() {
        throw null;
    }

    public final File getLogDirectory() {
        throw null;
    }

    public final SharedPreferences getPreferences() {
        throw null;
    }

    public static final class Builder {
        public Function0<String> supplier;
    }
}
