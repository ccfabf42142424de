/*
 * A one-button dialog. The title and message from the builder are made visible only when
 * non-empty. The button shows the builder's text, or the layout's default when that is empty, and
 * runs the builder's listener or, without one, simply closes the dialog.
 */
package com.dalveren.sz.printer.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtefen.receiptprintservice.Ids;
import com.ixtefen.receiptprintservice.Layouts;
import com.dalveren.sz.printer.util.ClickListener;

/**
 * Dialog with single button.
 */
public class SingleButtonDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return Layouts.singleButtonDialog;
    }

    @Override
    public void bindViews(View view, DialogBuilder callback) {
        TextView titleTv = view.findViewById(Ids.dialogTitle);
        // Views are only ever made visible here, so whether an omitted title or message shows
        // depends on the layout's default visibility.
        if (!TextUtils.isEmpty(callback.getTitle())) {
            titleTv.setText(callback.getTitle());
            titleTv.setVisibility(View.VISIBLE);
        }
        TextView tv = view.findViewById(Ids.dialogMessage);
        if (!TextUtils.isEmpty(callback.getMessage())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(callback.getMessage());
        }

        Button okButton = view.findViewById(Ids.dialogButton);
        if (!TextUtils.isEmpty(callback.getButtonText())) {
            okButton.setText(callback.getButtonText());
        }

        // With a custom listener the dialog no longer closes itself on click; the listener must
        // call cancelDialog, as the retry dialog in WifiPrinterSettingBottomDialog does.
        if (callback.getButtonListener() != null) {
            okButton.setOnClickListener(new ClickListener(callback.getButtonListener()));
        } else {
            okButton.setOnClickListener(new ClickListener(this::onButtonClick));
        }
    }

    private void onButtonClick(View view) {
        cancelDialog();
    }
}
