package com.dalveren.debouncelib;

/**
 * Creates debouncers with the window used for clicks elsewhere in the app (500 ms).
 */
public final class DebouncerFactory {

    public static final long DEFAULT_WINDOW_MILLIS = 500;

    private DebouncerFactory() {
    }

    public static Debouncer create() {
        return new Debouncer(DEFAULT_WINDOW_MILLIS);
    }
}
