/*
 * Exposes printing and connection state to React Native JavaScript under the module name
 * SPSZPrinter. Each entry point that reaches the printer first asks for Bluetooth permissions; on
 * denial it resolves the promise with a failure or disconnected code instead of rejecting it.
 * Connection state is reported as 1 or 0 from PrinterManager. After status queries the module
 * registers USB and Bluetooth listeners that push PrinterEvent updates to JavaScript. A
 * PrinterImageLoadEvent is emitted when printing starts.
 */
package com.dalveren.app.printer;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.printer.permission.PermissionPageManager;
import com.dalveren.log.LogUtil;
import com.dalveren.sz.printer.IPrinter;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.bluetooth.BluetoothConnectListener;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.helper.ConnectStatusListener;
import com.dalveren.sz.printer.helper.html.PrintCallback;

@ReactModule(name = RnPrinterModule.NAME)
public class RnPrinterModule extends ReactContextBaseJavaModule {

    public static final String NAME = "SPSZPrinter";
    private static final String TAG = "RnPrinterModule";

    private static final String PRINTER_EVENT = "PrinterEvent";
    private static final String PRINTER_IMAGE_LOAD_EVENT = "PrinterImageLoadEvent";

    /**
     * Success is 1 for both image loading and printing, but failures differ (-2 against -1), so
     * JavaScript can tell an image-load failure from a print failure.
     */
    private static final int CODE_IMAGE_LOAD_SUCCESS = 1;
    private static final int CODE_IMAGE_LOAD_FAIL = -2;
    private static final int CODE_PRINT_COMPLETE = 1;
    private static final int CODE_PRINT_FAIL = -1;

    /**
     * These values are sent both as promise results and in PrinterEvent.
     */
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 1;

    public RnPrinterModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void print(String html, Promise promise) {
        // On denial the promise is resolved, not rejected, so JavaScript has to check the returned
        // code.
        PermissionPageManager.getInstance()
                .requestBluetoothPermissions(getCurrentActivity(), () -> {
                    printHtmlContent(html, promise);
                }, () -> {
                    LogUtil.info(TAG, "user denied permission");
                    if (promise != null) {
                        promise.resolve(CODE_PRINT_FAIL);
                    }
                });
    }

    @ReactMethod
    private void openPrintListPage(int ignore_status) {
        // The int is passed in string form as the list page's source extra, so 3 becomes "3".
        PartnerPrinterListActivity.startPrinterList(getCurrentActivity(), String.valueOf(ignore_status), ShopeeApplication.get().getComponent().deviceStore().getLocale());
    }

    @ReactMethod
    private void autoConnect(Promise promise) {
        PermissionPageManager.getInstance()
                .requestBluetoothPermissions(getCurrentActivity(), () -> {
                    autoConnectPrinter(promise);
                }, () -> {
                    LogUtil.info(TAG, "user denied permission");
                    if (promise != null) {
                        promise.resolve(DISCONNECTED);
                    }
                });
    }

    @ReactMethod
    private void connect(int fromSource, Promise promise) {
        PermissionPageManager.getInstance()
                .requestBluetoothPermissions(getCurrentActivity(), () -> {
                    connectOrOpenList(promise, fromSource);
                }, () -> {
                    LogUtil.info(TAG, "user denied permission");
                    if (promise != null) {
                        promise.resolve(DISCONNECTED);
                    }
                });
    }


    @ReactMethod
    private void getPrinterStatus(Promise promise) {
        if (promise != null) {
            // Resolved before the listeners are registered, so this is a snapshot; later changes
            // arrive only as PrinterEvent.
            promise.resolve(getConnectCode());
        }
        // Registers the two shared listener fields, the same objects on every call, so later
        // connection changes reach JavaScript as events.
        registerSendPrinterEventCallback();
    }

    private void autoConnectPrinter(Promise promise) {
        // autoConnect is started only when nothing is connected. The code resolved below is read
        // immediately afterwards, not taken from the outcome of the connect attempt.
        if (!PrinterManager.getInstance().isConnected()) {
            PrinterManager.getInstance().autoConnect();
        }
        if (promise != null) {
            promise.resolve(getConnectCode());
        }
        registerSendPrinterEventCallback();
    }

    private void printHtmlContent(String html, Promise promise) {
        // Completion resolves with 1, cancel with -2 and error with -1; onStart resolves nothing
        // and only emits the image-load event.
        PrintCallback callback = new PrintCallback() {
            @Override
            public void onComplete() {
                if (promise != null) {
                    promise.resolve(CODE_PRINT_COMPLETE);
                }
            }

            @Override
            public void onStart() {
                notifyPrinterImageLoadStatus();
            }

            @Override
            public void onCancel() {
                LogUtil.error(TAG, "print module load image fail!");
                if (promise != null) {
                    promise.resolve(CODE_IMAGE_LOAD_FAIL);
                }
            }

            @Override
            public void onError(Exception e) {
                if (e != null) {
                    LogUtil.error(TAG, "print module onError: " + e.getMessage());
                }
                if (promise != null) {
                    promise.resolve(CODE_PRINT_FAIL);
                }
            }
        };

        PrinterManager.getInstance().unregisterHtmlCallback(html, callback);
    }


    private void notifyPrinterImageLoadStatus() {
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(PRINTER_IMAGE_LOAD_EVENT, CODE_IMAGE_LOAD_SUCCESS);
    }

    private void notifyPrinterStatus() {
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(PRINTER_EVENT, getConnectCode());
    }

    private void connectOrOpenList(Promise promise, int fromSource) {
        // The current code is resolved first. If nothing is connected, the list page opens
        // afterwards so the user can pick a printer, by which time the promise already holds 0.
        if (promise != null) {
            promise.resolve(getConnectCode());
        }
        if (!PrinterManager.getInstance().isConnected()) {
            PartnerPrinterListActivity.startPrinterList(getCurrentActivity(), String.valueOf(fromSource), ShopeeApplication.get().getComponent().deviceStore().getLocale());
        }
    }

    private void registerSendPrinterEventCallback() {
        PrinterManager.getInstance().registerUsbListener(usbConnectListener);
        PrinterManager.getInstance().registerBluetoothListener(bluetoothConnectListener);
    }

    /**
     * Any connection is reported. Other status changes are reported only for the printer that
     * PrinterManager holds as its Bluetooth printer, so changes from other Bluetooth printers are
     * ignored.
     */
    private boolean shouldNotifyBluetoothPrinterStatus(int status, IPrinter printer) {
        if (status == CONNECTED) {
            return true;
        }

        return printer != null && printer.equals(PrinterManager.getInstance().getBluetoothPrinter());
    }

    private void onUsbConnectionChanged(int status, IPrinter printer) {
        // Every USB change is sent, whatever its status or printer.
        notifyPrinterStatus();
    }

    private final ConnectStatusListener usbConnectListener = (status, printer) -> onUsbConnectionChanged(status, printer);

    private final BluetoothConnectListener bluetoothConnectListener = new BluetoothConnectListener() {
        @Override
        public void onConnectStatusChanged(int status, IPrinter printer) {
            if (shouldNotifyBluetoothPrinterStatus(status, printer)) {
                notifyPrinterStatus();
            }
        }

        @Override
        public void onBluetoothStateChanged(boolean isEnabled) {
            // Turning Bluetooth on starts a reconnect attempt; in either case the current status
            // is sent.
            if (isEnabled) {
                PrinterManager.getInstance().autoConnect();
            }
            notifyPrinterStatus();
        }

        // Discovered devices are not reported to JavaScript.
        @Override
        public void onDeviceFound(BluetoothPrinter printer) {

        }

    };

    /**
     * 0: disconnected
     * 1: connected
     */
    private int getConnectCode() {
        return PrinterManager.getInstance().isConnected() ? CONNECTED : DISCONNECTED;
    }

}
