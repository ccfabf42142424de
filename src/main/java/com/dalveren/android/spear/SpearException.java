package com.dalveren.android.spear;

/**
 * Thrown by SpearServiceLoader.register when a service or factory is missing or already registered.
 */
public class SpearException extends Exception {
    public SpearException(String message) {
        super(message);
    }
}
