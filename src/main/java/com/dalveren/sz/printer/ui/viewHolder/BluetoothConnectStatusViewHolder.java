/*
 * Binds the connection-status row under the Bluetooth switch, choosing one of three states from
 * the Boolean it receives and the location permission. When Bluetooth is off it shows an idle
 * message. When permission is missing it shows either the idle message or, once the
 * "permission_location_denied" preference is true, a denied message whose colored action requests
 * the permission when tapped. When permission is held it shows a progress bar with a searching
 * message and calls connectedCallback.onGranted. The adapter passes Bluetooth availability as the
 * Boolean and hands in the same two callbacks it uses for its own permission requests.
 */
package com.dalveren.sz.printer.ui.viewHolder;

import android.Manifest;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixtefen.receiptprintservice.ColorResourceIds;
import com.ixtefen.receiptprintservice.ResId;
import com.ixtefen.receiptprintservice.ResLayout;
import com.ixtefen.receiptprintservice.ResString;
import com.ixtefen.receiptprintservice.StringResourceIds;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.permission.DeniedCallback;
import com.dalveren.sz.printer.permission.GrantedCallback;
import com.dalveren.sz.printer.permission.LocationPermissions;
import com.dalveren.sz.printer.report.ReportDelegate;
import com.dalveren.sz.printer.util.PreferenceHelper;

public class BluetoothConnectStatusViewHolder extends BaseViewHolder<Boolean> {
    public ProgressBar progressBar;
    public TextView statusText;

    /**
     * onGranted is called on every bind where Bluetooth is on and permission is held, so it can
     * run again each time the row is rebound.
     */
    public final GrantedCallback connectedCallback;
    public final DeniedCallback permissionRequester;

    public BluetoothConnectStatusViewHolder(@NonNull final View itemView,GrantedCallback connectedCallback, DeniedCallback permissionRequester) {
        super(itemView);
        statusText = itemView.findViewById(ResId.textView);
        progressBar = itemView.findViewById(ResId.progressBar);
        this.connectedCallback = connectedCallback;
        this.permissionRequester = permissionRequester;
    }

    public static BluetoothConnectStatusViewHolder create(final ViewGroup parent, GrantedCallback connectedCallback, DeniedCallback permissionRequester) {
        final View item = LayoutInflater.from(parent.getContext())
                .inflate(ResLayout.itemBluetoothConnectStatus, parent, false);
        return new BluetoothConnectStatusViewHolder(item, connectedCallback, permissionRequester);
    }

    private void requestLocationPermission(final View v) {
        // Takes a View so it can serve as a click listener by method reference; the view itself is
        // unused. The click is also reported after the request starts.
        PrinterManager.getInstance().requestPermissions(itemView.getContext(), connectedCallback, permissionRequester,Manifest.permission.ACCESS_FINE_LOCATION);

        ReportDelegate.getInstance().onLocationAllowClicked();

    }

    @Override
    public void bind(Boolean enabled) {
        // enabled is unboxed, so a null Boolean throws a NullPointerException.
        if (!enabled) {
            progressBar.setVisibility(View.GONE);
            statusText.setText(ResString.connectStatusIdle);
            setTopMargin(statusText, getDimen(ColorResourceIds.colorIdSecond));
            statusText.setOnClickListener(null);
        } else if (!LocationPermissions.hasLocationPermission(itemView.getContext())) {
            progressBar.setVisibility(View.GONE);
            final boolean shouldShow = PreferenceHelper.init(statusText.getContext()).getBoolean("permission_location_denied", false);
            if (shouldShow) {
                statusText.setText(buildDeniedMessage());
                setTopMargin(statusText, getDimen(ColorResourceIds.colorIdSecond));
                statusText.setOnClickListener(this::requestLocationPermission);
            } else {
                // This branch sets only the text; the top margin and click listener stay as the
                // previous bind left them.
                statusText.setText(ResString.connectStatusIdle);
            }
        } else {
            // Only this state shows the progress bar; both other states hide it.
            progressBar.setVisibility(View.VISIBLE);
            statusText.setText(ResString.searchingPrinters);
            setTopMargin(statusText, getDimen(ColorResourceIds.colorIdFirst));
            statusText.setOnClickListener(null);
            if(connectedCallback!=null){
                this.connectedCallback.onGranted();
            }
        }
    }

    public final void setTopMargin(final View view, final int dimension) {
        // The cast requires the view to sit in a ConstraintLayout. Layout params are written only
        // when the margin differs, which avoids a needless layout pass.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams.topMargin != dimension) {
            layoutParams.topMargin = dimension;
            view.setLayoutParams(layoutParams);
        }
    }

    @ColorInt
    public final int getColor(@ColorRes final int colorRes) {
        return ContextCompat.getColor(itemView.getContext(), colorRes);
    }

    public final int getDimen(@DimenRes final int dimRes) {
        return itemView.getContext().getResources().getDimensionPixelSize(dimRes);
    }

    public final CharSequence buildDeniedMessage() {
        final SpannableStringBuilder sb = new SpannableStringBuilder(getString(ResString.locationPermissionDenied));
        final SpannableString span = new SpannableString(getString(ResString.locationPermissionAction));
        // Only the action text is colored. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge of the span from taking the color.
        span.setSpan(new ForegroundColorSpan(getColor(StringResourceIds.stringIdFirst)), 0, span.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The message reads as the denied text, a space, then the colored action.
        sb.append(" ").append(span);
        return sb;
    }

    public final CharSequence getString(@StringRes final int resId) {
        return itemView.getContext().getResources().getString(resId);
    }
}
