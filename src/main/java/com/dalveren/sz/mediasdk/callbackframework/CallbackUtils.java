package com.dalveren.sz.mediasdk.callbackframework;

public final class CallbackUtils {
    private CallbackUtils() {
    }

    /** A key that stays the same for one listener object and differs between two. */
    public static String getKey(Object listener) {
        return listener.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(listener));
    }
}
