/*
 * Shows and maintains the Wi-Fi printer connection status line. initView makes the status text
 * open WifiPrinterSettingBottomDialog, whose connect listener updates the line, and registers a
 * state listener with PrinterManager before initWifi. The line shows a connected message when a
 * Wi-Fi printer is connected and is blanked otherwise. Both updates are posted through
 * MainThreadHelper, so listener callbacks can call them. Showing the fragment re-checks whether
 * Wi-Fi is on, and onDestroy releases the Wi-Fi side of PrinterManager.
 */
package com.dalveren.sz.printer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.receiptprintservice.R;
import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.interfaces.ConnectListener;
import com.dalveren.sz.printer.interfaces.WifiStateListener;
import com.dalveren.sz.printer.ui.PrinterContainerActivity;
import com.dalveren.sz.printer.ui.dialog.WifiPrinterSettingBottomDialog;
import com.dalveren.sz.printer.util.ClickListener;
import com.dalveren.sz.printer.util.LastPrinterHolder;
import com.dalveren.sz.printer.util.MainThreadHelper;

public class WifiSettingFragment extends Fragment {

    /**
     * Null until initView finds it; both apply methods check it before writing.
     */
    public TextView statusText;
    public WifiStateListener wifiStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_setting, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PrinterManager.getInstance().releaseWifi();
    }

    public final void initView(View view) {
        if (view == null || getActivity() == null) {
            Logger.d("WifiSettingFragment", "initView: view is null or getActivity == null");
            return;
        }

        FragmentActivity activity = getActivity();
        statusText = view.findViewById(R.id.tv_wifi_connect_status);
        // Tapping the status text is the only way into the setting dialog from this page.
        statusText.setOnClickListener(new ClickListener(this::openSettingDialog));
        // Shows a connection that already exists, since no connect callback will arrive for it.
        if (PrinterManager.getInstance().isWifiPrinterConnected()) {
            Logger.d("WifiSettingFragment", "initView: wifi printer connected");
            setConnectStatusConnected();
        }

        ensureStateListener();
        PrinterManager.getInstance().addWifiStateListener(wifiStateListener);
        PrinterManager.getInstance().initWifi(activity);
    }

    public final void ensureStateListener() {
        // Kept in a field so that only one listener instance is created and registered.
        if (wifiStateListener == null) {
            wifiStateListener = this::onWifiStateChanged;
        }
    }

    private void openSettingDialog(View view) {
        if (getContext() == null) {
            Logger.d("WifiSettingFragment", "initView: getContext == null");
            return;
        }
        WifiPrinterSettingBottomDialog dialog = new WifiPrinterSettingBottomDialog(getContext());
        dialog.setConnectListener(new ConnectListener() {
            @Override
            public void onConnecting() {
                Logger.d("WifiSettingFragment", "connecting");
            }

            @Override
            public void onConnected() {
                Logger.d("WifiSettingFragment", "connected");
                setConnectStatusConnected();
            }

            @Override
            public void onConnectFail() {
                // On failure the line is worked out again from PrinterManager, so an earlier
                // connection still shows as connected.
                refreshConnectStatus();
                Logger.d("WifiSettingFragment", "connect fail");
            }
        });
        dialog.show();
    }

    /**
     * Only state 1 causes a change; every other state leaves the status line as it is.
     */
    private void onWifiStateChanged(int state) {
        if (getContext() == null) {
            Logger.d("WifiSettingFragment", "onWifiStateChanged: context is null");
            return;
        }
        // 1: wifi disabled
        if (state == 1) {
            Logger.d("WifiSettingFragment", "onWifiStateChanged: wifi is disabled");
            showToast();
            setConnectStatusDisconnected();
        }
    }

    /**
     * Posts the view change through MainThreadHelper.runOnMainThread, so connect and state
     * callbacks can call it. applyConnectedStatus later returns early if the fragment has
     * detached.
     */
    public final void setConnectStatusConnected() {
        Logger.d("WifiSettingFragment", "setConnectStatusConnected");
        MainThreadHelper.runOnMainThread(this::applyConnectedStatus);
    }

    /**
     * Reads the live connection state from PrinterManager instead of relying on the last callback.
     */
    public final void refreshConnectStatus() {
        if (PrinterManager.getInstance().isWifiPrinterConnected()) {
            setConnectStatusConnected();
        } else {
            setConnectStatusDisconnected();
        }
    }

    private void applyConnectedStatus() {
        if (getActivity() == null) {
            Logger.e("WifiSettingFragment", "getActivity is null!!");
            return;
        }
        if (statusText != null) {
            statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.connected_text));
            statusText.setText(R.string.wifi_printer_connected);
        }
    }

    public final void setConnectStatusDisconnected() {
        Logger.d("WifiSettingFragment", "setConnectStatusDisconnected");
        MainThreadHelper.runOnMainThread(this::applyDisconnectedStatus);
    }

    /**
     * Disconnected is shown as empty text. The text colour set by applyConnectedStatus is left as
     * it was.
     */
    private void applyDisconnectedStatus() {
        if (getActivity() == null) {
            Logger.e("WifiSettingFragment", "getActivity is null!!");
            return;
        }
        if (statusText != null) {
            statusText.setText("");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d("WifiSettingFragment", "onHiddenChanged: " + hidden + " isWifiConnected: " + PrinterManager.getInstance().isWifiPrinterConnected());
        // Only a shown fragment checks Wi-Fi and can show the tip.
        if (!hidden) {
            checkWifiState();
        }
        // Hiding always blanks the line. Showing the page displays connected only if
        // PrinterManager reports a connected Wi-Fi printer.
        if (!hidden && PrinterManager.getInstance().isWifiPrinterConnected()) {
            setConnectStatusConnected();
        } else {
            setConnectStatusDisconnected();
        }
    }

    public final void checkWifiState() {
        if (getContext() == null) {
            Logger.e("WifiSettingFragment", "checkWifiState: getContext is null!!");
            return;
        }
        if (!PrinterManager.getInstance().isWifiEnabled()) {
            showToast();
        }
    }

    /**
     * Follows the same rules as the Bluetooth page's tip, but shows only when the container
     * activity reports tab 0 as current.
     */
    public final void showToast() {
        Logger.d("WifiSettingFragment", "showToast");
        Context context = getActivity();
        if (context == null) {
            Logger.e("WifiSettingFragment", "showToast activity is null");
            return;
        }
        if (!LastPrinterHolder.INSTANCE.getPrinterSwitchStatus()) {
            Logger.d("WifiSettingFragment", "showToast printer switch is off");
            return;
        }
        if (context instanceof PrinterContainerActivity) {
            if (((PrinterContainerActivity) context).getCurrentTab() == 0) {
                Toast.makeText(getContext(), context.getString(R.string.wifi_off_tip), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
