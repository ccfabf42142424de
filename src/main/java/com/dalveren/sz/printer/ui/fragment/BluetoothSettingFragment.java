/*
 * Hosts the Bluetooth printer list and keeps a scan running while the page is visible.
 * onCreateView builds a BluetoothDeviceAdapter, registers one BluetoothPrinterListener with
 * PrinterManager and initialises Bluetooth; the listener then feeds state changes, found devices
 * and connect-status changes into the adapter. Scanning starts only when Bluetooth is on and
 * permission is granted. It restarts each time a discovery ends while resumed is true, and stops
 * on pause and destroy. pendingScan carries a permission dialog click over to the next onResume,
 * which repeats the permission check.
 */
package com.dalveren.sz.printer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtefen.receiptprintservice.R;
import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.phoenix.PhoenixRecyclerView;
import com.dalveren.sz.printer.IPrinter;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinterListener;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.permission.PermissionManager;
import com.dalveren.sz.printer.permission.BluetoothPermissionChecker;
import com.dalveren.sz.printer.permission.PermissionDialogListener;
import com.dalveren.sz.printer.report.ReportDelegate;
import com.dalveren.sz.printer.ui.PrinterContainerActivity;
import com.dalveren.sz.printer.util.LastPrinterHolder;

public class BluetoothSettingFragment extends Fragment {

    public BluetoothPrinterListener printerListener;
    public BluetoothDeviceAdapter adapter;
    public PhoenixRecyclerView recyclerView;
    /**
     * True while the page is shown and resumed. onDiscoveryFinished uses it to decide whether to
     * start another scan, so scanning does not go on behind a hidden or paused page.
     */
    public boolean resumed = false;
    /**
     * Set when the permission dialog's right button is clicked, and consumed once by onResume.
     */
    public boolean pendingScan = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.d("BluetoothSettingFragment", "onActivityCreated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("BluetoothSettingFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("BluetoothSettingFragment", "onCreateView");
        View view = inflater.inflate(R.layout.fragment_bluetooth_setting, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d("BluetoothSettingFragment", "onHiddenChanged hidden: " + hidden);
        // Hiding also ends the scan loop at the next discovery end, because onDiscoveryFinished
        // checks resumed. Showing the page again re-runs the permission check, which restarts
        // scanning.
        resumed = !hidden;
        if (!hidden) {
            checkBluetoothPermission();
        }
    }

    /**
     * Controls when scanning may start. With Bluetooth off it only shows the off tip. Otherwise it
     * asks PermissionManager, which calls back onPermissionGranted to start a scan or
     * onPermissionDenied to empty the list.
     */
    public final void checkBluetoothPermission() {
        Activity activity = getActivity();
        if (activity == null) {
            Logger.d("BluetoothSettingFragment", "checkBluetoothPermission activity is null");
            return;
        }
        //check if bluetooth is on
        if (!PrinterManager.getInstance().isBluetoothAvailable()) {
            Logger.d("BluetoothSettingFragment", "checkBluetoothPermission wifi is off");
            showToast();
            return;
        }
        PermissionManager.getInstance().requestBluetoothPermission(getActivity(), this::onPermissionGranted,
                () -> this.onPermissionDenied(activity),
                new PermissionDialogListener() {

                    @Override
                    public void onClickLeftBtn() {
                        Logger.d("BluetoothSettingFragment", "onClickLeftBtn");
                    }

                    @Override
                    public void onDialogShow() {
                        Logger.d("BluetoothSettingFragment", "onDialogShow");
                    }

                    @Override
                    public void onClickRightBtn() {
                        Logger.d("BluetoothSettingFragment", "onClickRightBtn");
                        // The right button marks a scan as pending, so the check runs again when
                        // the fragment next resumes.
                        pendingScan = true;
                    }
                });
    }

    private void onPermissionDenied(Activity activity) {
        Logger.d("BluetoothSettingFragment", "onPermissionDenied");
        // Clearing the adapter removes devices that were listed before permission was refused.
        adapter.resetAfterDenied(activity);
    }

    private void onPermissionGranted() {
        Logger.d("BluetoothSettingFragment", "onPermissionGranted");
        startScan();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("BluetoothSettingFragment", "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("BluetoothSettingFragment", "onPause");
        // Stopping here and setting resumed to false keeps onDiscoveryFinished from restarting the
        // scan while paused.
        stopScan();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("BluetoothSettingFragment", "onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Runs the deferred permission check once. The flag is cleared first so a later resume
        // does not repeat it.
        if (pendingScan) {
            pendingScan = false;
            checkBluetoothPermission();
        }
        recyclerView.refresh();
        Logger.d("BluetoothSettingFragment", "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("BluetoothSettingFragment", "onDestroy");
        // Both cleanup calls are skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            stopScan();
            PrinterManager.getInstance().getBluetoothManager().removeConnectListener(printerListener);
        }
    }

    /**
     * Builds the listener only once. The context argument is captured and passed to the adapter
     * and to stopBluetoothScan. Every callback returns early when the fragment has no context, so
     * events after detach never reach the adapter.
     */
    public final void ensureListener(Context context) {
        if (printerListener == null) {
            printerListener = new BluetoothPrinterListener() {
                @Override
                public void onBluetoothStateChanged(boolean enabled) {
                    if (getContext() == null) {
                        Logger.e("BluetoothSettingFragment", "Context is null!");
                        return;
                    }
                    // The adapter is told first, so it can reset its list and re-arm auto-connect
                    // before a new scan starts.
                    adapter.onBluetoothStateChanged(context, enabled);
                    if (enabled) {
                        Logger.d("BluetoothSettingFragment", "start scan");
                        startScan();
                        ReportDelegate.getInstance().onBluetoothSwitchChanged(true);
                    } else {
                        showToast();
                        PrinterManager.getInstance().disconnectPrinterService(context);
                    }
                    Logger.d("BluetoothSettingFragment", "BluetoothConnectListener : " +
                            "onBluetoothStateChanged,Bluetooth open status : " + enabled);
                }

                @Override
                public void onDiscoveryFinished() {
                    if (getContext() == null) {
                        Logger.e("BluetoothSettingFragment", "Context is null!");
                        return;
                    }
                    Logger.d("BluetoothSettingFragment", "onDiscoverFinished start again");
                    // Restarting here after each discovery ends keeps scanning continuous while
                    // the page is visible.
                    if (resumed) {
                        startScan();
                    }
                }

                @Override
                public void onDeviceFound(BluetoothPrinter printer) {
                    if (getContext() == null) {
                        Logger.e("BluetoothSettingFragment", "Context is null!");
                        return;
                    }
                    // Devices without a name are never passed to the adapter, so they never appear
                    // in the list.
                    if (!TextUtils.isEmpty(printer.getName())) {
                        adapter.onPrinterFound(printer);
                        Logger.d("BluetoothSettingFragment", "BluetoothConnectListener : " +
                                "onBlueDeviceFound, printer name : " + printer.getName());
                    }
                }

                @Override
                public void onConnectStatusChanged(int status, IPrinter printer) {
                    if (getContext() == null) {
                        Logger.e("BluetoothSettingFragment", "Context is null!");
                        return;
                    }
                    // Only Bluetooth printers affect this list. Other printer types are logged and
                    // ignored.
                    if (printer instanceof BluetoothPrinter) {
                        adapter.updateConnected((BluetoothPrinter) printer);
                        Logger.d("BluetoothSettingFragment", "BluetoothConnectListener : " +
                                "onConnectStatusChanged, printer name : " +
                                printer.getName() + ", status : " + status);
                    } else {
                        Logger.e("BluetoothSettingFragment", "Printer is not BluetoothPrinter!");
                    }
                }
            };
        }
    }

    public final void initView(View view) {
        if (view == null || getActivity() == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        recyclerView = view.findViewById(R.id.rv_bluetooth_devices);

        adapter = new BluetoothDeviceAdapter(activity);
        // Load-more is turned off, so the list is filled only by scan
        // callbacks.
        recyclerView.enableLoadMore(false).setContentAdapter(adapter).build();

        adapter.resetList(activity);

        // The listener is registered before initBluetooth. onDestroy removes this same instance.
        ensureListener(activity);
        PrinterManager.getInstance().registerBluetoothListener(printerListener);
        PrinterManager.getInstance().initBluetooth(activity);
    }

    /**
     * Shows the Bluetooth-off tip only if the fragment is attached, the printer switch in
     * LastPrinterHolder is on, and the host is a PrinterContainerActivity reporting tab 1 as
     * current. In any other case it shows nothing.
     */
    public final void showToast() {
        Logger.d("BluetoothSettingFragment", "showToast");
        Context context = getActivity();
        if (context == null) {
            Logger.e("BluetoothSettingFragment", "showToast activity is null");
            return;
        }
        if (!LastPrinterHolder.INSTANCE.getPrinterSwitchStatus()) {
            Logger.d("BluetoothSettingFragment", "showToast printer switch is off");
            return;
        }
        if (context instanceof PrinterContainerActivity) {
            if (((PrinterContainerActivity) context).getCurrentTab() == 1) {
                Toast.makeText(getContext(), context.getString(R.string.bluetooth_off_tip), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does nothing, silently, without an activity or Bluetooth permission, so callers need not
     * check either first.
     */
    public final void startScan() {
        if (getActivity() == null) {
            Logger.e("BluetoothSettingFragment", "startScan activity is null");
            return;
        }

        if (!BluetoothPermissionChecker.hasBluetoothPermission(getActivity())) {
            Logger.d("BluetoothSettingFragment", "startScan no bluetooth permission");
            return;
        }
        PrinterManager.getInstance().connectPrinterService(getActivity());
    }

    /**
     * Has the same guards as startScan; without permission the stop request is skipped.
     */
    public final void stopScan() {
        if (getActivity() == null) {
            Logger.e("BluetoothSettingFragment", "stopScan activity is null");
            return;
        }

        if (!BluetoothPermissionChecker.hasBluetoothPermission(getActivity())) {
            Logger.d("BluetoothSettingFragment", "stopScan no bluetooth permission");
            return;
        }
        PrinterManager.getInstance().disconnectPrinterService(getActivity());
    }
}
