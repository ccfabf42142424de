/*
 * The confirm dialog's listener under the name some pages use (see DialogCallbacks).
 */
package com.dalveren.sz.mediasdk.ui.view.dialog;

public final class DialogListeners {

    private DialogListeners() {
    }

    public interface ConfirmDialogListener extends DialogCallbacks.ConfirmDialogListener {
    }
}
