/*
 * Short toasts of the media SDK, from a string resource or a text; empty text shows nothing and
 * a null context is ignored. Error, info and plain toasts look alike.
 */
package com.dalveren.sz.mediasdk.mediautils.utils.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showErrorToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showInfoToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showTextToast(Context context, CharSequence text) {
        show(context, text);
    }
}
