/*
 * Throwable that carries only a message, with no cause or extra state.
 */
package com.dalveren.app.util;

public class FireBaseLogThrowable extends Throwable
{
    private static final String TAG = "FireBaseLogThrowable";
    
    public FireBaseLogThrowable(final String message) {
        super(message);
    }
}
