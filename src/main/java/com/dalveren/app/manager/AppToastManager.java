package com.dalveren.app.manager;

/**
 * Toasts of app components outside the app's screens; shown through ToastManager.
 */
public final class AppToastManager {

    private static final AppToastManager INSTANCE = new AppToastManager();

    private AppToastManager() {
    }

    public static AppToastManager getInstance() {
        return INSTANCE;
    }

    public void showToast(int resId) {
        ToastManager.getInstance().showResourceAsync(resId);
    }
}
