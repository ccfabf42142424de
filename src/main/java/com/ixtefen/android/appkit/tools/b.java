package com.ixtefen.android.appkit.tools;

/**
 * Short resource readers of the appkit, on the app resources (same as {@link ResourceUtils}).
 */
public final class b {

    private b() {}

    /** The boolean resource {@code id}. */
    public static boolean c(int id) {
        return ResourceUtils.getBoolean(id);
    }

    /** The color resource {@code id} as an ARGB int. */
    public static int d(int id) {
        return ResourceUtils.getColor(id);
    }
}
