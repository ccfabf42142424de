/*
 * Fills the USB hint row with one of two messages, chosen by whether PrinterManager reports a USB
 * connection.
 */
package com.dalveren.sz.printer.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtefen.receiptprintservice.ResId;
import com.ixtefen.receiptprintservice.ResLayout;
import com.ixtefen.receiptprintservice.ResString;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.PrinterManager;

public class UsbHintViewHolder extends BaseViewHolder {
    public TextView hintText;

    public UsbHintViewHolder(@NonNull final View itemView) {
        super(itemView);
        hintText = itemView.findViewById(ResId.textView);
    }

    public static UsbHintViewHolder create(final ViewGroup parent) {
        return new UsbHintViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(ResLayout.itemUsbHint, parent, false));
    }

    @Override
    public void bind() {
        // Connection state is checked only at bind time, so the message stays the same until the
        // adapter rebinds this row, as refreshHeaders does for positions 0 and 1.
        hintText.setText(PrinterManager.getInstance().isUsbConnected()
                ? ResString.usbHintConnected
                : ResString.usbHintDisconnected);
    }
}
