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
        // Config values go to the builder unchecked, so null texts for unset fields are passed
        // through as well.
        MaterialDialog.d builder = new MaterialDialog.d(activity);

        builder.B(config.getTitle());
        builder.t(config.getNegativeText());
        builder.y(config.getPositiveText());
        builder.e(config.getCancelable());

        // The callbacks are attached after the button texts and cancelable flag are set, and
        // before the message is set and z is called.
        attachCallbacks(builder, action);

        builder.h(config.getMessage());
        builder.z();
    }

    // Reports 0 for negative, 1 for positive and 2 for a cancelled dialog
    public final void attachCallbacks(MaterialDialog.d builder, SingleShotAction<Integer> action) {
        builder.c(new MaterialDialog.e() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);

                // Both button paths dismiss the dialog before reporting. The cancel path only
                // reports.
                dialog.dismiss();
                // A null action is allowed, so every branch checks it before triggering.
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

        builder.d(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (action != null) {
                    action.trigger(2);
                }
            }
        });
    }
}
