package com.ixtefen.pay.android.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixtefen.pay.android.helper.CommonUtils;

/**
 * Wraps a full-screen, focusable PopupWindow and tells the callback when it is dismissed.
 */
public class PopupHelper {
    public interface PopupDismissCallback {
        void onDismiss2();
    }

    public PopupWindow popup;
    public PopupDismissCallback callback;

    /**
     * After this runs, popup is null, so dismiss() and detach() do nothing and the helper cannot
     * be shown again.
     */
    public PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            popup.setBackgroundDrawable(null);
            popup = null;
            onPopupDismissed(PopupHelper.this);
        }
    };

    public PopupHelper(View contentView, boolean fadeout, boolean dismissOnOutsideTouch) {
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable transparentBg = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(transparentBg);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setFocusable(true);
        popup.update();

        if (dismissOnOutsideTouch) {
            // Only ACTION_DOWN dismisses; move and up events are still swallowed because the
            // interceptor always returns true.
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //consume all event. outside clicks will be intercepted here.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                    }
                    return true;
                }
            });
        }

        popup.setOnDismissListener(dismissListener);
    }

    public static void onPopupDismissed(PopupHelper popup) {
        popup.fireDismiss();
    }

    public void dismiss() {
        if (popup != null)
            popup.dismiss();
    }

    public final void fireDismiss() {
        if (callback != null)
            callback.onDismiss2();
    }

    public void setCallback(PopupDismissCallback callback) {
        this.callback = callback;
    }

    public void showAt(View contentView) {
        // A null anchor or a context that CommonUtils rejects means nothing is shown.
        if (contentView != null && CommonUtils.isValidContext(contentView.getContext())) {
            popup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The listener is removed first, so this dismissal skips the callback and leaves popup
     * non-null.
     */
    public void detach() {
        if (popup != null) {
            popup.setOnDismissListener(null);
            popup.dismiss();
        }
    }
}
