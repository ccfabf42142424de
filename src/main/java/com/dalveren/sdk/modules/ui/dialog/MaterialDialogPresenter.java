/*
 * Shows a MaterialDialog built from a DialogConfig. show() copies the title, both button texts and
 * the cancelable flag into a builder bound to the activity, attaches callbacks, sets the message
 * as the content, and then shows the dialog. A button press dismisses the dialog and then triggers
 * the action with 0 for negative or 1 for positive. A cancel triggers it with 2. When action is
 * null, the dialog still works but nothing is reported.
 */
package com.dalveren.sdk.modules.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.materialdialogs.MaterialDialog;
import com.dalveren.sdk.util.SingleShotAction;

public class MaterialDialogPresenter implements DialogPresenter {

    @Override
    public void show(
            @NonNull Activity activity,
            @NonNull DialogConfig config,
            @Nullable SingleShotAction<Integer> action
    ) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);

        builder.title(config.getTitle());
        builder.negativeText(config.getNegativeText());
        builder.positiveText(config.getPositiveText());
        builder.cancelable(config.getCancelable());

        // The callbacks are attached after the button texts and cancelable flag are set, and
        // before the message is set and the dialog is shown.
        attachCallbacks(builder, action);

        builder.content(config.getMessage());
        builder.show();
    }

    // Reports 0 for negative, 1 for positive and 2 for a cancelled dialog
    public final void attachCallbacks(MaterialDialog.Builder builder, SingleShotAction<Integer> action) {
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                // Runs the base callback first, so its handling happens before this one dismisses
                // the dialog and reports the result.
                super.onNegative(dialog);

                // Dismisses the dialog before triggering, so the action runs after the dialog has
                // been closed.
                dialog.dismiss();
                if (action != null) {
                    action.trigger(0);
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);

                dialog.dismiss();
                if (action != null) {
                    action.trigger(1);
                }
            }
        });

        // Handles a cancel rather than a button press; the cancel already closes the dialog, so no
        // dismiss call is made here.
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (action != null) {
                    action.trigger(2);
                }
            }
        });
    }
}
