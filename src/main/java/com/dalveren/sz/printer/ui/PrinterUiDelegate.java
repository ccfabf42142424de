/*
 * Runs the printer list screen for its activity, driven by lifecycle events. ON_CREATE wires the
 * back button, builds the list adapter and registers USB and Bluetooth listeners with
 * PrinterManager. ON_START and ON_STOP start and stop list exposure tracking, ON_RESUME refreshes
 * the list after a pause and reports a page view, and ON_DESTROY disconnects the printer service
 * and drops the activity. Bluetooth callbacks and the adapter's switch feed changes back into the
 * adapter, PrinterManager and ReportDelegate.
 */
package com.dalveren.sz.printer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixtefen.receiptprintservice.ResId;
import com.ixtefen.receiptprintservice.ResLayout;
import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.phoenix.PhoenixRecyclerView;
import com.dalveren.sz.printer.IPrinter;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothConnectListener;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.helper.ConnectStatusListener;
import com.dalveren.sz.printer.report.ListExposureTracker;
import com.dalveren.sz.printer.report.ReportDelegate;
import com.dalveren.sz.printer.util.PreferenceHelper;

public class PrinterUiDelegate implements LifecycleEventObserver {

    private static final String TAG = "PrinterUiDelegate";

    /**
     * Null until setupAdapter runs on ON_CREATE, and it stays null when the lifecycle owner is not
     * an Activity.
     */
    public PhoenixRecyclerView recyclerView;
    public ReceiptPrinterAdapter adapter;
    public FragmentActivity activity;
    /**
     * Source extra from the launch intent; it may be null and is reported with every page view.
     */
    public final String sourceFrom;
    /**
     * Created lazily and reused afterwards, so PrinterManager is always handed the same object.
     */
    public BluetoothConnectListener bluetoothListener;

    /**
     * Set on the first pause and never cleared, so every resume after that refreshes the list.
     */
    public boolean paused = false;

    public PrinterUiDelegate(FragmentActivity activity) {
        this.sourceFrom = activity.getIntent().getStringExtra("key_from_source");
        this.activity = activity;
        // The layout is set here, before the findViewById calls made on ON_CREATE need it.
        activity.setContentView(ResLayout.printerListLayout);
    }

    private void onLocationPermissionDenied(Activity activity) {
        // Persists the denial flag first, then reloads the printer list.
        PreferenceHelper.init(activity).putBoolean("permission_location_denied", true);
        adapter.refreshPrinters(activity);
    }

    private void onBluetoothConnectStatusChanged(int status, IPrinter printer) {
        Logger.d(TAG, "BluetoothConnectListener : onConnectStatusChanged,printer name : " + printer.getName() + ", printer connect status : " + status);
        // Only the header rows are refreshed for a USB status change.
        adapter.refreshHeaders();
    }

    /**
     * Kept in a field so the same listener instance is used both when registering and when
     * unregistering.
     */
    public final ConnectStatusListener connectStatusListener = this::onBluetoothConnectStatusChanged;

    private void reportExposure() {
        ListExposureTracker.startExposure(recyclerView);
    }

    private void stopExposure() {
        ListExposureTracker.stopExposure(recyclerView);
    }

    public final void setupActivity(@NonNull LifecycleOwner owner) {
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;

            // Navigation runs first, then the back click is reported.
            activity.findViewById(ResId.backButton).setOnClickListener(v -> {
                activity.onBackPressed();
                ReportDelegate.getInstance().onBackClicked();
            });

            setupAdapter(activity);
            registerListeners(activity);
        } else {
            Logger.e(TAG, "LifecycleOwner is not an activity.");
        }
        // PrinterManager is bound to the owner's lifecycle even when the owner is not an Activity.
        PrinterManager.getInstance().bindLifecycle(owner);
    }

    public final void ensureBluetoothListener(Context context) {
        if (bluetoothListener == null) {
            bluetoothListener = new BluetoothConnectListener() {
                @Override
                public void onDeviceFound(BluetoothPrinter printer) {
                    // Devices whose name is null or empty are not added to the list.
                    if (!TextUtils.isEmpty(printer.getName())) {
                        adapter.addPrinter(printer);
                        Logger.d(TAG, "BluetoothConnectListener : onBlueDeviceFound, printer name : " + printer.getName());
                    }
                }

                @Override
                public void onBluetoothStateChanged(boolean isOpen) {
                    // The adapter's search toggle follows the actual Bluetooth state. Turning
                    // Bluetooth on connects the printer service and is reported as the popup's
                    // allow click, while turning it off disconnects the service.
                    adapter.onSearchToggled(context, isOpen);
                    if (!isOpen) {
                        PrinterManager.getInstance().disconnectPrinterService(context);
                    } else {
                        PrinterManager.getInstance().connectPrinterService(context);
                        ReportDelegate.getInstance().onTurnOnAllowClicked();
                    }
                    Logger.d(TAG, "BluetoothConnectListener : onBluetoothStateChanged,Bluetooth open status : " + isOpen);
                }

                @Override
                public void onConnectStatusChanged(int status, IPrinter printer) {
                    // Only Bluetooth printers make the adapter disconnect the other entries; any
                    // other printer is just logged.
                    if (printer instanceof BluetoothPrinter) {
                        adapter.disconnectOthers((BluetoothPrinter) printer);
                        Logger.d(TAG, "BluetoothConnectListener : onConnectStatusChanged, printer name : " + printer.getName() + ", status : " + status);
                    } else {
                        Logger.e(TAG, "Printer is not BluetoothPrinter!");
                    }
                }
            };
        }
    }

    public final void setupAdapter(Activity activity) {
        recyclerView = activity.findViewById(ResId.printerRecyclerView);
        // The first two lambdas run later, when the adapter calls them. The switch listener either
        // asks to enable Bluetooth, reporting the popup impression, or disables it, and each
        // toggle is reported with its new position.
        adapter = new ReceiptPrinterAdapter(
                () -> PrinterManager.getInstance().connectPrinterService(activity),
                () -> onLocationPermissionDenied(activity),
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        PrinterManager.getInstance().requestBluetoothEnable(activity);
                        ReportDelegate.getInstance().onBluetoothPopupImpression();
                    } else {
                        PrinterManager.getInstance().disableBluetooth(activity);
                    }
                    ReportDelegate.getInstance().onBluetoothSwitchChanged(isChecked);
                }, activity);
        // Load-more and auto-load-more are switched off, and the adapter is attached, before
        // build() is called.
        recyclerView.enableLoadMore(false);
        recyclerView.enableAutoLoadMore(false);
        recyclerView.setContentAdapter(adapter);
        recyclerView.build();
        adapter.loadPrinters(activity);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: {
                Logger.d(TAG, "Printer activity lifecycle is onCreate.");
                setupActivity(source);
                break;
            }
            case ON_START: {
                Logger.d(TAG, "Printer activity lifecycle is onStart.");
                // Posted to the view's queue, so tracking starts on a later turn of the UI thread
                // rather than inside the lifecycle callback.
                recyclerView.post(this::reportExposure);
                break;
            }
            case ON_RESUME: {
                Logger.d(TAG, "Printer activity lifecycle is onResume.");
                // The first resume skips the refresh, because setupAdapter has just loaded the
                // printers.
                if (paused) {
                    recyclerView.refresh();
                }
                ReportDelegate.getInstance().onPageViewed(sourceFrom);
                break;
            }
            case ON_PAUSE: {
                Logger.d(TAG, "Printer activity lifecycle is onPause.");
                paused = true;
                break;
            }
            case ON_STOP: {
                Logger.d(TAG, "Printer activity lifecycle is onStop.");
                // A null check is needed because setup may not have run when the owner was not an
                // Activity.
                if (recyclerView != null) {
                    recyclerView.post(this::stopExposure);
                }
                break;
            }
            case ON_DESTROY: {
                Logger.d(TAG, "Printer activity lifecycle is onDestroy.");
                // The activity is still needed here, so the field is cleared only after the
                // disconnect and unregistration.
                PrinterManager.getInstance().disconnectPrinterService(activity);
                unregisterListeners();
                activity = null;
                break;
            }
            default: {
                Logger.e(TAG, "Printer activity lifecycle is abnormal.");
                break;
            }
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a cancelled result for request code 1 is handled: the search toggle is set off and
        // the decline is reported. Any other result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            adapter.onSearchToggled(activity, false);
            ReportDelegate.getInstance().onTurnOnDeclineClicked();
        }
    }

    public final void unregisterListeners() {
        // The USB listener is handed over only when USB auto-connect is on, mirroring
        // registerListeners.
        if (PrinterManager.getInstance().isAutoConnectUsb()) {
            PrinterManager.getInstance().setUsbListener(connectStatusListener);
        }
        PrinterManager.getInstance().setBluetoothListener(bluetoothListener);
    }

    public final void registerListeners(Context context) {
        // The callback is set before connectUsb() is called, so it is already in place when the
        // connection starts.
        if (PrinterManager.getInstance().isAutoConnectUsb()) {
            PrinterManager.getInstance().setUsbCallback(connectStatusListener);
            PrinterManager.getInstance().connectUsb();
        }

        // Makes sure the listener exists before it is registered; later calls reuse the same
        // instance.
        ensureBluetoothListener(context);
        PrinterManager.getInstance().setBluetoothCallback(bluetoothListener);
    }

}
