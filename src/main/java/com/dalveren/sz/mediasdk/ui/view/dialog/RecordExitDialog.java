/*
 * Asked when the camera page is left with clips recorded: start over (drop the clips and stay),
 * discard (drop them and leave) or cancel (keep recording). The callback decides what each does
 * and closes the dialog itself.
 */
package com.dalveren.sz.mediasdk.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.dalveren.sz.mediasdk.R;

public class RecordExitDialog {

    public interface Callback {
        /** isPermDeny: the dialog went away by itself (e.g. the page lost its window). */
        void onCancel(Dialog dialog, boolean isPermDeny);

        void onDiscard(Dialog dialog);

        void onStartOver(Dialog dialog);
    }

    private final Activity activity;
    private Callback callback;
    private AlertDialog dialog;

    public RecordExitDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity host) {
        Activity owner = host != null ? host : activity;
        if (owner == null || owner.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        String[] items = {
                owner.getString(R.string.media_sdk_record_exit_start_over),
                owner.getString(R.string.media_sdk_record_exit_discard),
        };
        dialog = new AlertDialog.Builder(owner)
                .setItems(items, (d, which) -> {
                    if (callback == null) {
                        return;
                    }
                    if (which == 0) {
                        callback.onStartOver(dialog);
                    } else {
                        callback.onDiscard(dialog);
                    }
                })
                .setNegativeButton(R.string.media_sdk_record_exit_cancel, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel(dialog, false);
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss(Activity host) {
        if (dialog != null && dialog.isShowing() && (host == null || !host.isFinishing())) {
            dialog.dismiss();
        }
    }
}
