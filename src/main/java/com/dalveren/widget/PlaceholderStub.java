/*
 * Holds one method that throws NullPointerException on every call, because it throws null.
 */
package com.dalveren.widget;

public class PlaceholderStub {
    public void notImplemented() {
        throw null;
    }
}
