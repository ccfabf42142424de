/*
 * Final utility class exposing a static attach entry point that takes a Tracker.
 */
package com.dalveren.sz.track.base.api;

/**
 * 埋点API管理类
 */
public final class TrackApiHelper {

    public static void attach(Tracker tag) {
    }
}
