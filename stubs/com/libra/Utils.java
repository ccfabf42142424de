/*
 * Stand-in for com.libra.Utils of Alibaba's VirtualView library (the Tangram view engine), which
 * no Maven registry serves; written from the app's one call.
 */
package com.libra;

public final class Utils {

    private static int uedScreenWidth = 750;

    private Utils() {
    }

    /** Sets the design-draft screen width that card sizes are given against. */
    public static void setUedScreenWidth(int width) {
        uedScreenWidth = width;
    }
}
