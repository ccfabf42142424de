/*
 * Lifecycle observer that removes the key listener from its dialog on ON_DESTROY, when a dialog is
 * set, so that dialog no longer holds the listener.
 */
package com.dalveren.widget;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.app.util.DisplayUtils;

public class ExLoadingDialog implements LifecycleObserver {

    public Dialog dialog;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (dialog != null) {
            dialog.setOnKeyListener(null);
        }
    }

    static {
        DisplayUtils.dpToPx(174.0F);
        DisplayUtils.dpToPx(151.0F);
    }
}
