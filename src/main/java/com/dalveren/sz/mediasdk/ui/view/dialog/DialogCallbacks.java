/*
 * The answer of a confirm dialog. onDismiss is optional; DialogCallbacks.onDismiss is its default
 * behaviour (nothing), for listeners that override it and still want the default.
 */
package com.dalveren.sz.mediasdk.ui.view.dialog;

import android.app.Dialog;

public final class DialogCallbacks {

    private DialogCallbacks() {
    }

    public interface ConfirmDialogListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);

        default void onDismiss() {
            DialogCallbacks.onDismiss(this);
        }
    }

    /** The default reaction to a dismissed dialog: none. */
    public static void onDismiss(ConfirmDialogListener listener) {
    }
}
