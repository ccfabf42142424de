package com.dalveren.react.sdk.util;

import android.content.Context;
import android.widget.Toast;

import com.dalveren.react.sdk.ReactSDK;

/**
 * Short toasts of the SDK's debug screens.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(String message) {
        showToast(ReactSDK.INSTANCE.getContext(), message);
    }

    public static void showError(String message) {
        showToast(ReactSDK.INSTANCE.getContext(), message);
    }
}
