/*
 * A confirm dialog's answer as positive / negative click.
 */
package com.dalveren.sz.mediasdk.ui.view.dialog.callback;

import android.app.Dialog;

public interface ConfirmDialogListener {
    void onPositiveClick(Dialog dialog);

    void onNegativeClick(Dialog dialog);
}
