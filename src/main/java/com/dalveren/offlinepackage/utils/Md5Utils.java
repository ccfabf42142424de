package com.dalveren.offlinepackage.utils;

/**
 * Compares MD5 digests given as hex strings, ignoring case.
 */
public final class Md5Utils {

    private Md5Utils() {}

    public static boolean checkMd5(String expected, String actual) {
        return expected != null && actual != null && expected.equalsIgnoreCase(actual);
    }
}
