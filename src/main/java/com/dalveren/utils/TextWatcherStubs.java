/*
 * Static no-op versions of two TextWatcher callbacks that take the listener as their first
 * argument and ignore every argument.
 */
package com.dalveren.utils;

public final class TextWatcherStubs {

    public static void beforeTextChanged(TextChangeListener listener, CharSequence s, int start, int count, int after) {
    }

    public static void onTextChanged(TextChangeListener listener, CharSequence s, int start, int before, int count) {
    }
}
