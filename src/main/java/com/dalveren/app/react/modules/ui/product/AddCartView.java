/*
 * Declares what a host view offers: its context, dialog tracking and dismissal, failure and toast
 * messages, and a check for whether the activity is finishing.
 */
package com.dalveren.app.react.modules.ui.product;

import android.app.Dialog;
import android.content.Context;

public interface AddCartView {
    Context getContext();
    void putDialog(Dialog dialog);
    void notifyFail(String message);
    void notifyErrorToast(String message);
    void dismissDialogs();
    boolean isActivityFinishing();
}
