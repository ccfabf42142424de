/*
 * Null and zero-length strings count as empty; a string of spaces does not.
 */
package com.dalveren.sz.picuploadsdk.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
