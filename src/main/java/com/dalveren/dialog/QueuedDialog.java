package com.dalveren.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog whose display order is managed by {@link DialogManager}.
 */
public interface QueuedDialog {

    /**
     * The dialog type for this queued dialog.
     */
    int getDialogType();

    /**
     * The ID of this dialog within its dialog type.
     */
    int getDialogId();

    /**
     * The level for this queued dialog; dialogs with a higher level are shown first.
     * @return an integer representing the level of this queued dialog
     */
    int getLevel();

    /**
     * Invoked when another dialog is stacked on top and this dialog should hide.
     */
    void hide();

    /**
     * Invoked to display this dialog.
     */
    void show();

    /**
     * Get current dialog activity
     */
    FragmentActivity getActivity();
}
