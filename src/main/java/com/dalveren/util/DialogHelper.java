/*
 * Dismisses a dialog when it is not null, logging any Throwable from dismiss instead of letting it
 * propagate.
 */
package com.dalveren.util;

import android.app.Dialog;

import com.dalveren.log.LogUtil;

public final class DialogHelper {

    public static void dismissDialog(final Dialog dialog) {
        if (dialog != null)
            try {
                dialog.dismiss();
            } catch (Throwable throwable) {
                LogUtil.logException("DialogHelper", throwable);
            }
    }
}
