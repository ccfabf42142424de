/*
 * Customizes the single-button dialog. It replaces the window background before the parent binds
 * its views, then enlarges the message text to 16sp if that view exists.
 */
package com.dalveren.app.pdpa;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.dalveren.app.ViewIds;
import com.dalveren.dialog.DialogParams;
import com.dalveren.dialog.SingleButtonDialog;

public class PdpaSingleButtonDialog extends SingleButtonDialog {

    @Override
    public void bindData(View rootView, DialogParams params) {
        this.getDialog().getWindow().setBackgroundDrawable(new BitmapDrawable());
        super.bindData(rootView, params);
        TextView message = rootView.findViewById(ViewIds.message);
        if (message != null) {
            message.setTextSize(16f);
        }
    }
}
