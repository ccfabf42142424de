/*
 * Optional URL part overrides; firstNonEmpty returns a unless it is null or empty, otherwise b.
 */
package com.dalveren.security.fingerprint.storage;

public final class ReportUrl {
    public String host;
    public String path;
    public String query;

    public static String firstNonEmpty(String a, String b) {
        return (a == null || a.isEmpty()) ? b : a;
    }
}
