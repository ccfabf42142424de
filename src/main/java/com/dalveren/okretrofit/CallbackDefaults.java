package com.dalveren.okretrofit;

/**
 * The default bodies of Callback, callable from an override.
 */
public final class CallbackDefaults {
    private CallbackDefaults() {
    }

    public static void onError(Callback<?> callback, int code, String message) {
        // onFailure already received the error; nothing more by default.
    }
}
