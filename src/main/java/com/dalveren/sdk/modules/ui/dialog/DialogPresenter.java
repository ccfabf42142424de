/*
 * Shows a dialog described by a DialogConfig on an activity, and can report the user's choice as
 * an integer through a single-shot action.
 */
package com.dalveren.sdk.modules.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sdk.util.SingleShotAction;

public interface DialogPresenter {

    void show(
        @NonNull Activity activity,
        @NonNull DialogConfig config,
        @Nullable SingleShotAction<Integer> action
        );
}
