/*
 * Renders the single hint row of the Bluetooth printer list. create inflates the row layout, and
 * the constructor caches its text and spinner views. bind picks the content from the live
 * Bluetooth permission check rather than from the passed flag. Without permission, the spinner is
 * hidden and a permission hint is shown. With permission, a searching hint appears with a spinner,
 * a fixed top margin and no click handler.
 */
package com.dalveren.sz.printer.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtefen.receiptprintservice.R;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.permission.BluetoothPermissionChecker;

public class BluetoothHintViewHolder extends BaseViewHolder<Boolean> {
    public TextView statusText;
    public ProgressBar progressBar;

    public BluetoothHintViewHolder(@NonNull View itemView) {
        super(itemView);
        statusText = itemView.findViewById(R.id.tv_bluetooth_hint);
        progressBar = itemView.findViewById(R.id.pb_bluetooth_searching);
    }

    public static BluetoothHintViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bluetooth_hint, parent, false);
        return new BluetoothHintViewHolder(itemView);
    }

    @Override
    public void bind(Boolean isAlwaysDenied) {
        if (!BluetoothPermissionChecker.hasBluetoothPermission(itemView.getContext())) {
            progressBar.setVisibility(View.GONE);
            statusText.setText(R.string.bluetooth_permission_hint);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            statusText.setText(R.string.bluetooth_searching_hint);
            // The margin comes from a dimension resource, converted to whole pixels for the
            // current display by dimenToPixels.
            setTopMargin(statusText, dimenToPixels(R.dimen.bluetooth_hint_top_margin));
            statusText.setOnClickListener(null);
        }
    }

    /**
     * Writes the layout params back only when the margin actually changes, so repeated binds do
     * not request a new layout pass. The view's parent must be a ConstraintLayout, because the
     * cast throws otherwise.
     */
    public final void setTopMargin(View view, int pixelsMargin) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (lp.topMargin != pixelsMargin) {
            lp.topMargin = pixelsMargin;
            view.setLayoutParams(lp);
        }
    }


    /**
     * getDimensionPixelSize scales the resource for the display density and rounds it to a whole
     * pixel count.
     */
    public final int dimenToPixels(@DimenRes int dimenRes) {
        return itemView.getContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
