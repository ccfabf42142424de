/*
 * Two-button confirmation content that forwards positive and negative clicks to an optional
 * Callback and lets the message font be changed; a click with no callback set is ignored.
 */
package com.dalveren.app.ui.setting;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ConfirmDialogView extends RelativeLayout {

    public TextView messageView;
    public Callback callback;

    public ConfirmDialogView(Context context) {
        super(context);
    }

    public void onNegativeClicked() {
        if (callback != null) {
            callback.onNegative();
        }
    }

    public void onPositiveClicked() {
        if (callback != null) {
            callback.onPositive();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFont(String name) {
        // name is looked up under the assets "fonts/" folder; createFromAsset throws if the file
        // is missing, and messageView must already be bound.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + name);
        messageView.setTypeface(face);
    }

    public interface Callback {
        void onPositive();

        void onNegative();

    }
}
