/*
 * A toast-like window an activity shows over its content.
 */
package com.dalveren.sz.mediasdk.ui.view.window;

import android.app.Activity;

public interface ToastWindow {
    void show(Activity parentActivity);

    void dismiss();

    void setWindowStateListener(WindowStateListener windowStateListener);
}
