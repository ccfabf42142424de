/*
 * The "save as draft?" dialog an edit page shows when it is left: save, discard or close. The
 * page records which button acted (handleAction: 1 save, 2 close, 3 discard) and reads it back
 * when the dialog is dismissed.
 */
package com.dalveren.sz.mediasdk.draftbox.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public abstract class SSZDraftBoxDialog {
    public static final int ACTION_SAVE = 1;
    public static final int ACTION_CLOSE = 2;
    public static final int ACTION_DISCARD = 3;

    public interface OnActionListener {
        void onSave(Dialog dialog);

        void onDiscard(Dialog dialog);

        void onClose(Dialog dialog, boolean isNeverShow);
    }

    protected OnActionListener actionListener;
    protected DialogInterface.OnDismissListener dismissListener;
    private int action;

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Records the action; close and discard also dismiss the dialog, while a save keeps it up
     * until the page dismisses it once the draft is saved.
     */
    public void handleAction(Activity activity, int action) {
        this.action = action;
        if (action != ACTION_SAVE) {
            dismiss(activity);
        }
    }

    /** The last recorded action, 0 before any. */
    public int getAction() {
        return action;
    }

    /** Shows the dialog; the recorded action starts again from none. */
    public void show(Activity activity) {
        action = 0;
        showDialog(activity);
    }

    protected abstract void showDialog(Activity activity);

    public abstract void dismiss(Activity activity);
}
