/*
 * Shows the USB printer's status in the USB header row, reading the status code from
 * PrinterManager's USB manager at each bind and rendering it through ReceiptStatusTextView.
 */
package com.dalveren.sz.printer.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixtefen.receiptprintservice.ResId;
import com.ixtefen.receiptprintservice.ResLayout;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.ui.ReceiptStatusTextView;

public class UsbHeaderViewHolder extends BaseViewHolder {
    public ReceiptStatusTextView statusView;

    public UsbHeaderViewHolder(@NonNull final View itemView) {
        super(itemView);
        statusView = itemView.findViewById(ResId.printerStatus);
    }

    public static UsbHeaderViewHolder create(final ViewGroup parent) {
        return new UsbHeaderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(ResLayout.itemUsbHeader, parent, false));
    }

    @Override
    public void bind() {
        // The status is read only at bind time, so a change appears only after the row is rebound,
        // for example by the adapter's refreshHeaders.
        statusView.setStatus(PrinterManager.getInstance().getUsbManagerInstance().getPrinterStatus());
    }
}
