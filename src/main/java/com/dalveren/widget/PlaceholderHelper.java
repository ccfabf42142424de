/*
 * Holds one method that throws NullPointerException on every call, because it throws null.
 */
package com.dalveren.widget;

public class PlaceholderHelper {
    public void notImplemented() {
        throw null;
    }
}
