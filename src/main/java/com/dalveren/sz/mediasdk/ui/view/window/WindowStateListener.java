/*
 * Told when a toast window is shown and dismissed.
 */
package com.dalveren.sz.mediasdk.ui.view.window;

public interface WindowStateListener {
    void onShow();

    void onDismiss();
}
