/*
 * A dialog that dismisses itself when a touch lands outside its window, then tells an optional
 * listener about it.
 */
package com.dalveren.sz.mediasdk.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class SSZMediaDialog extends Dialog {
    private OnOutsideTouchListener mISSZMediaDialogListener;

    public SSZMediaDialog(@NonNull Context context) {
        super(context);
    }

    public SSZMediaDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SSZMediaDialog(@NonNull Context context, boolean cancelable,
        @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Touch coordinates are relative to the window, so a negative value or one past the decor
     * view's size means outside, and the scaled window touch slop widens the bounds. Example: with
     * a slop of 16 on a decor view 400 px wide, x = 416 is still inside and x = 417 is outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The dialog is dismissed before the listener is notified, so the listener sees it already
        // closing. Touches inside return false, marking the event as not handled here.
        if (isOutOfBounds(getContext(), event)) {
            dismiss();
            if (mISSZMediaDialogListener != null) {
                mISSZMediaDialogListener.onOutsideTouch();
            }
            return true;
        }

        return false;
    }

    public void setISSZMediaDialogListener(OnOutsideTouchListener ISSZMediaDialogListener) {
        mISSZMediaDialogListener = ISSZMediaDialogListener;
    }

    public interface OnOutsideTouchListener{
        void onOutsideTouch();
    }
}
