/*
 * Wraps a full-screen, focusable PopupWindow around a content view and turns its dismissal into a
 * PopupDismissCallback. dismiss closes the window and fires the callback through the dismiss
 * listener. detach removes that listener first, so the callback is skipped. showAt displays the
 * window centred, using the anchor view only as the place to attach it.
 */
package com.ixtefen.pay.android.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixtefen.pay.android.helper.CommonUtils;

public class PopupHelper {
    public interface PopupDismissCallback {
        void onDismiss();
    }

    public PopupWindow popup;
    public PopupDismissCallback callback;

    public PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Clearing popup here makes later dismiss and detach calls do nothing.
            popup.setBackgroundDrawable(null);
            popup = null;
            onPopupDismissed(PopupHelper.this);
        }
    };

    public PopupHelper(View contentView, boolean fadeout, boolean dismissOnOutsideTouch) {
        // MATCH_PARENT in both directions makes the window cover the screen, and the last argument
        // makes it focusable.
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable transparentBg = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(transparentBg);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setFocusable(true);
        popup.update();

        if (dismissOnOutsideTouch) {
            // Only ACTION_OUTSIDE dismisses; every other event reaches the content views.
            popup.setOutsideTouchable(true);
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //outside clicks will be intercepted here; other events pass through.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

        popup.setOnDismissListener(dismissListener);
    }

    /**
     * A static hop from the dismiss listener to the instance's fireDismiss.
     */
    public static void onPopupDismissed(PopupHelper popup) {
        popup.fireDismiss();
    }

    public void dismiss() {
        if (popup != null)
            popup.dismiss();
    }

    public final void fireDismiss() {
        if (callback != null)
            callback.onDismiss();
    }

    public void setCallback(PopupDismissCallback callback) {
        this.callback = callback;
    }

    public void showAt(View contentView) {
        // Nothing is shown for a null anchor or an invalid context. The popup is always centred
        // with no offset, wherever the anchor sits.
        if (contentView != null && CommonUtils.isValidContext(contentView.getContext())) {
            popup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        }
    }

    public void detach() {
        if (popup != null) {
            // Removing the listener first keeps the callback from firing. popup stays set, unlike
            // after a normal dismissal.
            popup.setOnDismissListener(null);
            popup.dismiss();
        }
    }
}
