/*
 * Fills a voucher row's discount, code and expiry texts from a WebRecord and attaches the info
 * click listener to its button. bind returns true when every step ran. It returns false, after
 * logging, when anything threw, for example when the view fields were never assigned.
 */
package com.dalveren.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AppStrings;
import com.dalveren.app.data.WebRecord;
import com.dalveren.app.util.CurrencyUtil;
import com.dalveren.log.LogUtil;

public class VoucherView extends LinearLayout {

    public TextView discountView;

    public TextView codeView;

    public TextView expiryView;

    public Button actionButton;

    public VoucherView(Context context) {
        super(context);
    }

    public boolean bind(WebRecord voucher, View.OnClickListener onInfo) {
        try {
            discountView.setText(
                ResourceUtils.getString(AppStrings.voucherDiscountFormat, CurrencyUtil.formatCurrency(voucher.getCreatedAt()))
            );
            codeView.setText(voucher.getName());

            // A positive getUpdatedAt value is shown through the expiry format. Zero or negative
            // clears the text, so no expiry remains from an earlier bind.
            if (voucher.getUpdatedAt() > 0) {
                expiryView.setText(
                    ResourceUtils.getString(AppStrings.voucherExpiryFormat, CurrencyUtil.formatCurrency(voucher.getUpdatedAt()))
                );
            } else {
                expiryView.setText("");
            }
            actionButton.setOnClickListener(onInfo);

            return true;
        } catch (Exception ex) {
            LogUtil.logException("VoucherView", ex);
            return false;
        }
    }
}
