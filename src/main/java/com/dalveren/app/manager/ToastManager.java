package com.dalveren.app.manager;

import android.os.Handler;
import android.os.Looper;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.design.toast.Toast;

/**
 * Shows the app's toasts through the design library's Toast, always on the main thread.
 */
public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    private void display(final String message, final Integer iconResId, boolean async) {
        if (message == null) {
            return;
        }
        Runnable show = () -> new Toast(message, iconResId).display();
        if (!async && Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    public void show(String message) {
        display(message, null, false);
    }

    public void showText(String message) {
        show(message);
    }

    public void showMessage(String message) {
        show(message);
    }

    public void showResource(int resId) {
        show(ShopeeApplication.get().getString(resId));
    }

    public void showResourceAsync(int resId) {
        display(ShopeeApplication.get().getString(resId), null, true);
    }

    /**
     * A toast with an icon, e.g. the error or message icon.
     */
    public void showTypedAsync(String message, int iconResId) {
        display(message, iconResId, true);
    }
}
