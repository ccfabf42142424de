/*
 * A checked exception whose only constructor sets a fixed message about the current activity not
 * being in the foreground.
 */
package com.dalveren.app.react.exception;

public class ActivityInBackgroundException extends Exception {

    private static final String TAG = ActivityInBackgroundException.class
            .getSimpleName();

    public ActivityInBackgroundException() {
        super("This function should not be called while the current activity in not in foreground.");
    }
}
