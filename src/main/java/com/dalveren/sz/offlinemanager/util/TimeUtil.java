/*
 * now() reads the current time in milliseconds and returns nothing.
 */
package com.dalveren.sz.offlinemanager.util;

public class TimeUtil {
    public static void now() {
        System.currentTimeMillis();
    }
}
