/*
 * Static checks of the running device's API level against fixed Android versions. Each method
 * compares Build.VERSION.SDK_INT with one version code, and ChecksSdkIntAtLeast lets lint treat a
 * true result as a guard for the newer APIs.
 */
package com.dalveren.apm.base.utils;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import kotlin.jvm.JvmStatic;

public final class SdkVersionKt {
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN)
    public static final boolean isAtLeastJellyBean() {
        // Returns true without reading SDK_INT, so callers always take the Jelly Bean branch.
        return true;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
    public static final boolean isAtLeastLollipop() {
        // The comparison is inclusive: a device on exactly Lollipop returns true, and one level
        // below returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
    public static final boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    public static final boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    public static final boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static final boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
