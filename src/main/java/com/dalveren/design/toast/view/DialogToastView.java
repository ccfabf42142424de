/*
 * Shows a toast-like message by putting an inflated view inside an AlertDialog. The dialog's
 * window is transparent and does not dim what is behind it, and it takes neither focus nor
 * touches. createView builds and shows the dialog, then keeps it in the dialog field so that
 * dismiss can close it later. The base class's show schedules that dismissal.
 */
package com.dalveren.design.toast.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalveren.design.toast.ToastRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 使用 Dialog 来模拟 toast 的显示
 */
public final class DialogToastView extends ToastView {

    /**
     * Set only after show() has succeeded. dismiss() resets it to null, so a second dismiss does
     * nothing.
     */
    public Dialog dialog;

    public DialogToastView(ToastRequest request, Function1<? super Long, Unit> callback) {
        super(request, callback);
    }

    @Override
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = null;
        } catch (Exception e) {
            /* ignore */
        }
    }

    @Override
    public View createView(Activity activity) {
        try {
            // The request's inflate predicate builds the content from the activity, the message
            // and the icon resource id.
            View view = getRequest().getInflatePredicate().invoke(
                    activity, getRequest().getMessage(), getRequest().getIconResId());
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(view)
                    .create();

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Clearing FLAG_DIM_BEHIND keeps the activity behind at full brightness.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // With both flags set, key input and touches pass through to the activity
                // underneath, as they would for a system toast.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            dialog.show();
            this.dialog = dialog;
            return view;

        } catch (Exception e) {
            // A null view makes ToastView.show schedule no dismissal and return false.
            return null;
        }
    }
}
