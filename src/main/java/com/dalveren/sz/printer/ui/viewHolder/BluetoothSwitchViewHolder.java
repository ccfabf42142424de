/*
 * Binds the Bluetooth switch row, setting its checked state from the Boolean it receives and
 * attaching the listener the adapter supplies.
 */
package com.dalveren.sz.printer.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.ixtefen.receiptprintservice.ResId;
import com.ixtefen.receiptprintservice.ResLayout;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

public class BluetoothSwitchViewHolder extends BaseViewHolder<Boolean> {
    public SwitchCompat switchView;
    public final CompoundButton.OnCheckedChangeListener checkedListener;

    public BluetoothSwitchViewHolder(@NonNull final View itemView, CompoundButton.OnCheckedChangeListener checkedListener) {
        super(itemView);
        switchView = itemView.findViewById(ResId.bluetoothSwitch);
        this.checkedListener = checkedListener;
    }

    public static BluetoothSwitchViewHolder create(final ViewGroup parent, CompoundButton.OnCheckedChangeListener checkedListener) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(ResLayout.itemBluetoothSwitch, parent, false);
        return new BluetoothSwitchViewHolder(view, checkedListener);
    }

    @Override
    public void bind(Boolean on) {
        // On a holder's first bind no listener is attached yet, so setChecked reports nothing. On
        // a rebound holder, the listener from the earlier bind is still attached and fires if the
        // value changes. A null Boolean throws on unboxing.
        switchView.setChecked(on);
        switchView.setOnCheckedChangeListener(checkedListener);
    }
}
