/*
 * A two-button confirm dialog (title, message, confirm and cancel). Each show variant fills in the
 * texts of one question; the buttons close the dialog and report to the listener.
 */
package com.dalveren.sz.mediasdk.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalveren.app.R;
import com.dalveren.sz.mediasdk.databinding.MediaSdkDialogCommonDiscardBinding;
import com.dalveren.sz.mediasdk.ui.view.dialog.callback.ConfirmDialogListener;

public class ConfirmDialog {
    private Dialog dialog;

    /** Asks whether to discard the changes made on the page. */
    public Dialog show(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        return showDiscard(context, listener);
    }

    public Dialog show(Context context, final ConfirmDialogListener listener) {
        return show(context, new DialogCallbacks.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                listener.onPositiveClick(dialog);
            }

            @Override
            public void onCancel(Dialog dialog) {
                listener.onNegativeClick(dialog);
            }
        });
    }

    public Dialog showDiscard(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        return show(context, R.string.mediasdk_ui_discard_title, R.string.mediasdk_ui_discard_message,
                R.string.mediasdk_ui_discard_confirm, R.string.mediasdk_ui_cancel, listener);
    }

    public Dialog showDiscardDialog(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        return showDiscard(context, listener);
    }

    public Dialog showFileMissing(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        return show(context, R.string.mediasdk_ui_file_missing_title, R.string.mediasdk_ui_file_missing_message,
                R.string.mediasdk_ui_ok, R.string.mediasdk_ui_cancel, listener);
    }

    public Dialog showPermissionDialog(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        return show(context, R.string.mediasdk_ui_permission_title, R.string.mediasdk_ui_permission_message,
                R.string.mediasdk_ui_go_to_settings, R.string.mediasdk_ui_cancel, listener);
    }

    public Dialog showGameScoreExit(Context context, DialogCallbacks.ConfirmDialogListener listener) {
        return show(context, R.string.mediasdk_ui_exit_title, R.string.mediasdk_ui_exit_message,
                R.string.mediasdk_ui_exit_confirm, R.string.mediasdk_ui_cancel, listener);
    }

    public Dialog show(Context context, int titleRes, int messageRes, int confirmRes, int cancelRes,
            final DialogCallbacks.ConfirmDialogListener listener) {
        dismiss();
        final Dialog shown = new Dialog(context);
        MediaSdkDialogCommonDiscardBinding binding = MediaSdkDialogCommonDiscardBinding.inflate(LayoutInflater.from(context));
        binding.titleText.setText(titleRes);
        CharSequence message = context.getText(messageRes);
        binding.messageText.setText(message);
        binding.messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.confirmText.setText(confirmRes);
        binding.cancelText.setText(cancelRes);
        binding.confirmText.setOnClickListener(v -> {
            shown.dismiss();
            if (listener != null) {
                listener.onConfirm(shown);
            }
        });
        binding.cancelText.setOnClickListener(v -> {
            shown.dismiss();
            if (listener != null) {
                listener.onCancel(shown);
            }
        });
        shown.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        shown.setContentView(binding.getRoot());
        shown.setCanceledOnTouchOutside(false);
        dialog = shown;
        shown.show();
        return shown;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
