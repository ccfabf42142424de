/*
 * A two-button dialog built the same way as SingleButtonDialog, with a negative and a positive
 * button. Each button's text and action come from the builder. A button without a listener just
 * closes the dialog, so in that case the caller cannot tell which button was pressed.
 */
package com.dalveren.sz.printer.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtefen.receiptprintservice.Ids;
import com.ixtefen.receiptprintservice.Layouts;
import com.dalveren.sz.printer.util.ClickListener;

public class TwoButtonDialog extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return Layouts.twoButtonDialog;
    }

    @Override
    public void bindViews(View view, DialogBuilder callback) {
        TextView titleTv = view.findViewById(Ids.dialogTitle);
        if (!TextUtils.isEmpty(callback.getTitle())) {
            titleTv.setText(callback.getTitle());
            titleTv.setVisibility(View.VISIBLE);
        }
        TextView tv = view.findViewById(Ids.dialogMessage);
        if (!TextUtils.isEmpty(callback.getMessage())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(callback.getMessage());
        }

        Button ngButton = view.findViewById(Ids.dialogNegativeButton);
        if (!TextUtils.isEmpty(callback.getNegativeText())) {
            ngButton.setText(callback.getNegativeText());
        }

        // The builder's listener is wrapped in a new ClickListener here. Callers that already pass
        // a ClickListener, as WifiPrinterSettingBottomDialog does, end up wrapped twice.
        if (callback.getNegativeListener() != null) {
            ngButton.setOnClickListener(new ClickListener(callback.getNegativeListener()));
        } else {
            ngButton.setOnClickListener(new ClickListener(this::onFirstButtonClick));
        }

        Button okButton = view.findViewById(Ids.dialogPositiveButton);
        if (!TextUtils.isEmpty(callback.getPositiveText())) {
            okButton.setText(callback.getPositiveText());
        }

        if (callback.getPositiveListener() != null) {
            okButton.setOnClickListener(new ClickListener(callback.getPositiveListener()));
        } else {
            okButton.setOnClickListener(new ClickListener(this::onSecondButtonClick));
        }
    }

    /**
     * The fallbacks for both buttons behave the same way: they only close the dialog.
     */
    private void onFirstButtonClick(View view) {
        cancelDialog();
    }

    private void onSecondButtonClick(View view) {
        cancelDialog();
    }
}
