/*
 * Binds one Bluetooth printer row and turns a tap into a connect or disconnect through
 * PrinterManager. bind shows the name, or the address when the name is empty, plus the status, and
 * installs a click handler. onItemClick then disconnects a connected printer, connects directly,
 * or first asks for confirmation when another Bluetooth device is already connected. The adapter's
 * hint-shown flag serves as a busy flag shared by every row. It is set at the start of a tap and
 * cleared when the attempt is cancelled, fails, succeeds or is a disconnect, so only one printer
 * operation runs at a time.
 */
package com.dalveren.sz.printer.ui.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.receiptprintservice.R;
import com.ixtefen.receiptprintservice.util.LogUtil;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.report.ReportDelegate;
import com.dalveren.sz.printer.ui.ReceiptStatusTextViewV2;
import com.dalveren.sz.printer.ui.dialog.DialogBuilder;
import com.dalveren.sz.printer.ui.dialog.TwoButtonDialog;
import com.dalveren.sz.printer.ui.fragment.BluetoothDeviceAdapter;
import com.dalveren.sz.printer.util.ClickListener;
import com.dalveren.sz.printer.util.LastPrinterHolder;

public class BluetoothItemV2ViewHolder extends BaseViewHolder<BluetoothPrinter> {
    public TextView titleView;
    public ReceiptStatusTextViewV2 statusView;

    /**
     * Shared adapter whose hint flag acts as the cross-row busy lock. When it is null, no locking
     * happens and every tap proceeds.
     */
    public BluetoothDeviceAdapter adapter;

    public BluetoothItemV2ViewHolder(@NonNull View itemView, BluetoothDeviceAdapter adapter) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_printer_name);
        statusView = itemView.findViewById(R.id.tv_printer_status);
        this.adapter = adapter;
    }

    public static BluetoothItemV2ViewHolder create(ViewGroup parent, BluetoothDeviceAdapter adapter) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_printer_v2, parent, false);
        return new BluetoothItemV2ViewHolder(itemView, adapter);
    }

    @Override
    public void bind(BluetoothPrinter model) {
        Context context = itemView.getContext();
        if (context == null) {
            LogUtil.error("BluetoothItemV2ViewHolder", "context is null");
            return;
        }

        // Unnamed devices fall back to their address, so the row title is never blank.
        titleView.setText(TextUtils.isEmpty(model.getName()) ? model.getMacAddress() : model.getName());
        statusView.setStatus(model.getConnectStatus());

        // Each bind installs a new listener over the previous one, so a recycled row always acts
        // on the printer it currently shows.
        ClickListener listener = new ClickListener(view -> onItemClick(model, context, view));
        itemView.setOnClickListener(listener);
    }

    private void onItemClick(BluetoothPrinter model, Context context, View view) {
        LogUtil.debug("BluetoothItemV2ViewHolder", "bind click printer: " + model.toJson());
        // Ignores the tap while any row's operation is still pending, including while the switch
        // dialog is open.
        if (isOtherPrinterOperating()) {
            LogUtil.debug("BluetoothItemV2ViewHolder", "other printer is operating!");
            return;
        }

        // Set before branching, so a second tap during the dialog or the connection attempt is
        // rejected. Every path below must eventually clear it again.
        setPrinterOperating(true);
        // status 0: this printer is not connected yet
        if (model.getConnectStatus() == 0) {
            if (PrinterManager.getInstance().isBluetoothConnected()) {
                LogUtil.debug("BluetoothItemV2ViewHolder", "bluetooth is connected, show dialog first");
                // Connecting here would replace the existing Bluetooth connection, so the user
                // confirms first. Cancel releases the busy flag, while confirm keeps it held until
                // the connect result arrives.
                TwoButtonDialog dialog = new TwoButtonDialog();
                DialogBuilder builder = DialogBuilder.create()
                        .setTitle(context.getString(R.string.switch_printer_dialog_title))
                        .setMessage(context.getString(R.string.switch_printer_dialog_message))
                        .setNegativeText(context.getString(R.string.cancel))
                        .setNegativeListener(new ClickListener(v -> {
                            LogUtil.debug("BluetoothItemV2ViewHolder", "connect bluetooth operating cancel!");
                            setPrinterOperating(false);
                            dialog.cancelDialog();
                        }))
                        .setPositiveText(context.getString(R.string.confirm))
                        .setPositiveListener(new ClickListener(v -> onConnectConfirmed(dialog, model, v)));
                // The cast requires the row to have been inflated with a FragmentActivity context.
                dialog.showDialog((FragmentActivity) context, builder);
            } else {
                // BT device is not yet connected, don't show dialog
                connectPrinter(model);
            }
        } else {
            // Any non-zero status is treated as connected, so a tap disconnects and releases the
            // flag immediately, without waiting for a callback.
            PrinterManager.getInstance().releaseBluetooth();
            setPrinterOperating(false);
        }
        // The click is reported for every tap that passes the busy check, before the dialog
        // outcome or the connection result is known.
        ReportDelegate.getInstance().onPrinterItemClicked(model.getName());
    }

    private void onConnectConfirmed(TwoButtonDialog dialog, BluetoothPrinter printer, View v) {
        LogUtil.debug("BluetoothItemV2ViewHolder", "start connect bluetooth!");
        // Closes the dialog before connecting, and the busy flag stays set until onConnectResult.
        dialog.cancelDialog();
        connectPrinter(printer);
    }

    /**
     * A null printer releases the busy flag at once, because no callback will ever arrive to clear
     * it.
     */
    public final void connectPrinter(BluetoothPrinter printer) {
        if (printer != null) {
            PrinterManager.getInstance().connectBluetooth(printer.getName(), printer.getMacAddress(), (resultCode, message) -> {
                onConnectResult(printer, resultCode, message);
            });
        } else {
            LogUtil.debug("BluetoothItemV2ViewHolder", "printer is null");
            setPrinterOperating(false);
        }
    }

    private void onConnectResult(BluetoothPrinter printer, int resultCode, String message) {
        LogUtil.debug("BluetoothItemV2ViewHolder", "onConnectResult resultCode: " + resultCode + ", message: " + message);
        // Success releases the flag and records the printer and its type for later reuse. Codes 3
        // and 4 leave the flag held, so all rows stay locked until a later callback brings another
        // code.
        if (resultCode == 0) {
            setPrinterOperating(false);
            PrinterManager.getInstance().notifyBluetoothConnected();
            LastPrinterHolder.INSTANCE.setLastConnectedBluetoothPrinter(printer);
            LastPrinterHolder.INSTANCE.setLastConnectedPrinterType(1);
        } else if (resultCode == 3 || resultCode == 4) {
            // the connection is still in progress
            LogUtil.debug("BluetoothItemV2ViewHolder", "bluetooth connecting ");
        } else {
            setPrinterOperating(false);
            // The flag is already released before this guard, so a detached view only skips the
            // failure toast.
            if (statusView == null || statusView.getContext() == null) return;
            LogUtil.debug("BluetoothItemV2ViewHolder", "onConnectResult --: " + resultCode + ", message: " + message);
            Toast.makeText(statusView.getContext(), statusView.getContext().getString(R.string.bluetooth_connect_failed), Toast.LENGTH_SHORT).show();
        }
    }

    public final boolean isOtherPrinterOperating() {
        if (adapter != null) {
            return adapter.isHintShown();
        }
        return false;
    }

    public void setPrinterOperating(boolean isOperating){
        LogUtil.debug("BluetoothItemV2ViewHolder", "setPrinterOperating: " + isOperating);
        if (adapter != null) {
            adapter.setHintShown(isOperating);
        }
    }
}
