package com.dalveren.app.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short message in a snackbar at the bottom of the screen a view belongs to, always on
 * the main thread. An empty message shows nothing.
 */
public final class SnackbarHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SnackbarHelper() {
    }

    public static void show(final View view, final String message) {
        if (view == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show());
        }
    }
}
