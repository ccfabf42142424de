/*
 * Binds one Bluetooth printer row: the name (or the MAC address when the name is null or empty),
 * the connect status, and a click that toggles the connection through PrinterManager and reports
 * the click.
 */
package com.dalveren.sz.printer.ui.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtefen.receiptprintservice.ResId;
import com.ixtefen.receiptprintservice.ResLayout;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.report.ReportDelegate;
import com.dalveren.sz.printer.ui.ReceiptStatusTextView;

public class BluetoothItemViewHolder extends BaseViewHolder<BluetoothPrinter> {
    public ReceiptStatusTextView statusView;
    public TextView nameText;

    public BluetoothItemViewHolder(@NonNull final View itemView) {
        super(itemView);
        nameText = itemView.findViewById(ResId.printerName);
        statusView = itemView.findViewById(ResId.printerStatus);
    }

    public static BluetoothItemViewHolder create(final ViewGroup parent) {
        final View item = LayoutInflater.from(parent.getContext())
                .inflate(ResLayout.itemBluetoothPrinter, parent, false);
        return new BluetoothItemViewHolder(item);
    }

    @Override
    public void bind(BluetoothPrinter printer) {
        nameText.setText(TextUtils.isEmpty(printer.getName()) ? printer.getMacAddress(): printer.getName());
        statusView.setStatus(printer.getConnectStatus());
        itemView.setOnClickListener(v -> {
            // The status is read when the row is tapped, not when it is bound. Status 0 starts a
            // connection, and any other value releases the Bluetooth connection.
            if (printer.getConnectStatus() == 0) {
                PrinterManager.getInstance().connectBluetooth(printer); }
            else {
                PrinterManager.getInstance().releaseBluetooth();
            }

            // The report uses the printer name, which may be empty even when the row displays the
            // MAC address.
            ReportDelegate.getInstance().onPrinterItemClicked(printer.getName());
        });
    }
}
