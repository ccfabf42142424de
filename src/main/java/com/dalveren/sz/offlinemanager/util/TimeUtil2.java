package com.dalveren.sz.offlinemanager.util;

public class TimeUtil2 {
    public static void now() {
        System.currentTimeMillis();
    }
}
