/*
 * Error page view with a title line, a close button that finishes the hosting activity, and an
 * optional callback fired by the action button. Its view fields are assigned by ErrorLayout_ once
 * the layout is inflated.
 */
package com.dalveren.app.ui.error;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveren.app.AppStrings;

public class ErrorLayout extends LinearLayout {

    public interface ErrorLayoutCallback {

        abstract public void onClicked();
    }

    /**
     * Null until ErrorLayout_ binds the views, so calling showDefaultText or setCloseVisible
     * earlier throws.
     */
    public TextView titleText;

    public ImageButton closeButton;

    public ErrorLayoutCallback callback;

    public ErrorLayout(Context context) {
        super(context);
    }

    public void onCloseClicked() {
        // Nothing happens when the context is not itself an Activity, for example a wrapped
        // context.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void notifyCallback() {
        // With no callback set, clicks on the action button are ignored.
        if (callback != null) {
            callback.onClicked();
        }
    }

    public void showDefaultText() {
        titleText.setText(AppStrings.errorPageText);
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCallback(ErrorLayoutCallback callback) {
        this.callback = callback;
    }
}
