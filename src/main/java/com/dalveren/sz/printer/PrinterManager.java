/*
 * Process-wide entry point for USB, Bluetooth, Wi-Fi and HTML receipt printing. init builds the
 * single instance from a PrinterConfig that must carry a logger, and getInstance throws until that
 * has happened. A USB or Bluetooth connect closes the existing link, builds a PrinterBinding from
 * a driver plus a DemoPrintEncoder, hands it to the matching service manager and starts
 * connecting; results come back through listeners. A PrinterPrefStack created on first use from
 * the config context holds the current printer, and the Wi-Fi manager is also created on first
 * use.
 */
package com.dalveren.sz.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ixtefen.receiptprintservice.BluetoothService;
import com.ixtefen.receiptprintservice.GeneralResultCode;
import com.ixtefen.receiptprintservice.printer.BluetoothPrinterDriver;
import com.ixtefen.receiptprintservice.printer.DemoPrintEncoder;
import com.ixtefen.receiptprintservice.printer.PrinterBinding;
import com.ixtefen.receiptprintservice.printer.PrinterDriverBuilder;
import com.ixtefen.receiptprintservice.printer.UsbPrinterDriver;
import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.printer.bluetooth.BluetoothConnectListener;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinter;
import com.dalveren.sz.printer.bluetooth.BluetoothPrinterServiceManager;
import com.dalveren.sz.printer.helper.ConnectStatusListener;
import com.dalveren.sz.printer.helper.PrinterPrefStack;
import com.dalveren.sz.printer.helper.SimplePrinterServiceManager;
import com.dalveren.sz.printer.helper.html.HtmlReceiptPrinter;
import com.dalveren.sz.printer.helper.html.PrintCallback;
import com.dalveren.sz.printer.interfaces.ConnectCallback;
import com.dalveren.sz.printer.interfaces.LocaleProvider;
import com.dalveren.sz.printer.interfaces.PrinterActivityListener;
import com.dalveren.sz.printer.interfaces.WifiStateListener;
import com.dalveren.sz.printer.permission.DeniedCallback;
import com.dalveren.sz.printer.permission.GrantedCallback;
import com.dalveren.sz.printer.permission.PermissionManager;
import com.dalveren.sz.printer.permission.PermissionRequester;
import com.dalveren.sz.printer.report.ReportDelegate;
import com.dalveren.sz.printer.report.TrackingReporter;
import com.dalveren.sz.printer.usb.AbstractUsbPrinterHandler;
import com.dalveren.sz.printer.usb.UsbPrinterServiceManager;
import com.dalveren.sz.printer.wifi.WifiPrinterServiceManager;

public class PrinterManager {
    /**
     * Set once by init; volatile so threads calling getInstance see the instance after it is
     * published.
     */
    private static volatile PrinterManager instance;

    private final UsbPrinterServiceManager usbManager;
    private final BluetoothPrinterServiceManager bluetoothManager;
    private final HtmlReceiptPrinter htmlPrinterManager;

    /**
     * Created by ensurePrinterHelper, which every method that touches it calls first.
     */
    private PrinterPrefStack printerHelper;
    private PrinterConfig config;
    private com.dalveren.sz.printer.Logger logger;
    private boolean autoConnectUsb = false;
    private boolean autoConnectBluetooth;
    /**
     * Volatile so a value set on one thread is read on other threads without locking.
     */
    private volatile boolean supportImage;
    private WifiPrinterServiceManager wifiManager;
    private PrinterActivityListener activityListener;
    private View.OnClickListener questionClickListener;
    private LocaleProvider localeProvider;
    /** Held strongly because the Bluetooth manager keeps its listeners by weak reference. */
    private BluetoothConnectListener pendingBluetoothConnect;

    public PrinterManager(PrinterConfig config) {
        this.config = config;
        usbManager = new UsbPrinterServiceManager();
        bluetoothManager = new BluetoothPrinterServiceManager();
        htmlPrinterManager = new HtmlReceiptPrinter();
        autoConnectUsb = config.isAutoConnectUsb();
        autoConnectBluetooth = config.isAutoConnectBluetooth();
        this.logger = config.getLogger();
        // Checked after the three service managers exist; a missing logger throws RuntimeException
        // and no manager becomes the instance.
        if (this.logger == null) {
            throw new RuntimeException("log can not be null");
        }
        Logger.setLogger(this.logger);
        // Without a report sink in the config, a new TrackingReporter becomes the report listener.
        ReportDelegate.getInstance().setListener(config.getReportSink() != null ? config.getReportSink() : new TrackingReporter());
    }

    /**
     * Throws IllegalArgumentException until init has run.
     */
    public static PrinterManager getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("not init yet");
        }
        return instance;
    }

    /**
     * Only the first call has any effect; later calls with another config are ignored, so
     * re-initializing cannot change the settings.
     */
    public static void init(PrinterConfig config) {
        if (instance == null) {
            instance = new PrinterManager(config);
        }
    }

    public boolean isBluetoothConnected() {
        return bluetoothManager.isPrinterReady();
    }

    /**
     * True when either USB or Bluetooth is ready; the Wi-Fi printer is not counted. The log line
     * and the return value each query both managers.
     */
    public boolean isConnected() {
        Logger.d("PrinterModule" , "Check printer connect status : " + (isUsbConnected() || isBluetoothConnected()));
        return isUsbConnected() || isBluetoothConnected();
    }

    public boolean isLogEnabled() {
        return config.isLogEnabled();
    }

    public boolean isAutoConnectBluetooth() {
        return autoConnectBluetooth;
    }

    public boolean isAutoConnectUsb() {
        return autoConnectUsb;
    }

    public boolean isUsbConnected() {
        return usbManager.isPrinterReady();
    }

    /**
     * A non-Bluetooth printer is ignored; a Bluetooth one is pushed to the printed side of the
     * stack, which getCurrentPrinter peeks.
     */
    public void addBluetoothPrinter(IPrinter printer) {
        ensurePrinterHelper();
        if (printer instanceof BluetoothPrinter) {
            printerHelper.pushPrinted(printer);
        }
    }

    /**
     * A non-Bluetooth printer is ignored; a Bluetooth one goes through pushConnected, the same
     * call setCurrentPrinter makes.
     */
    public void removeBluetoothPrinter(IPrinter printer) {
        ensurePrinterHelper();
        if (printer instanceof BluetoothPrinter) {
            printerHelper.pushConnected(printer);
        }
    }

    public void registerHtmlCallback(String json, PrintCallback callback) {
        htmlPrinterManager.loadHtmlAsync(json, callback);
    }

    public void unregisterHtmlCallback(String printerJson, PrintCallback callback) {
        htmlPrinterManager.loadFromJson(printerJson, callback);
    }

    /**
     * Removes the listener from the Bluetooth manager; registerBluetoothListener and
     * setBluetoothCallback are the methods that add one.
     */
    public void setBluetoothListener(@Nullable BluetoothConnectListener listener) {
        bluetoothManager.removeConnectListener(listener);
    }

    /**
     * Unregisters the listener from the shared USB handler; registerUsbListener and setUsbCallback
     * are the methods that register one.
     */
    public void setUsbListener(@Nullable ConnectStatusListener listener) {
        usbListener.unregisterListener(listener);
    }

    public void registerUsbListener(@Nullable ConnectStatusListener listener) {
        setUsbCallback(listener);
    }

    public void registerBluetoothListener(@Nullable BluetoothConnectListener listener) {
        setBluetoothCallback(listener);
    }

    @Deprecated
    public void setBluetoothListenerLegacy(@Nullable BluetoothConnectListener listener) {
        setBluetoothCallback(listener);
    }

    public void setAutoConnectBluetooth(boolean autoConnectBluetooth) {
        this.autoConnectBluetooth = autoConnectBluetooth;
    }

    @Deprecated
    public void setUsbListenerLegacy(@Nullable ConnectStatusListener listener) {
        setUsbCallback(listener);
    }

    public void connectPrinterService(Context context) {
        getBluetoothManager().initialize(context);
    }

    public void disconnectPrinterService(Context context) {
        getBluetoothManager().release(context);
    }

    /**
     * Connects only when the given printer equals the current printer from the stack; another
     * printer, or none stored, returns false with no connect. The connect result code is not
     * checked, so true only means a connect was started.
     */
    public boolean connectSelectedBluetooth(BluetoothPrinter bluetoothPrinter) {
        ensurePrinterHelper();
        IPrinter current = getCurrentPrinter();
        if (current != null && current instanceof BluetoothPrinter && bluetoothPrinter.equals(current)) {
            connectBluetooth(bluetoothPrinter);
            return true;
        }
        return false;
    }

    public void setBluetoothCallback(@Nullable BluetoothConnectListener listener) {
        bluetoothManager.addConnectListener(listener);
    }

    public void setUsbCallback(@Nullable ConnectStatusListener listener) {
        usbListener.registerListener(listener);
    }

    /**
     * Not synchronized; the stack is built from the config context, so init must have supplied a
     * config with one.
     */
    public final void ensurePrinterHelper() {
        if (printerHelper == null) {
            printerHelper = new PrinterPrefStack(getContext());
        }
    }

    /**
     * Reads the USB flag through the singleton instead of this object, so init must have run. USB
     * starts through usbManager.connect; Bluetooth reconnects the current stack printer, if it is
     * a BluetoothPrinter, only while the adapter is on. Returns isConnected checked straight after
     * starting these connects.
     */
    public boolean autoConnect() {
        if (PrinterManager.getInstance().isAutoConnectUsb()) {
            Logger.d("PrinterModule" , "Auto connect usb printer.");
            usbManager.connect();
        }
        if (isBluetoothAvailable()) {
            Logger.d("PrinterModule" , "Auto connect bluetooth printer.");
            ensurePrinterHelper();
            IPrinter printer = getCurrentPrinter();
            if (printer instanceof BluetoothPrinter) {
                connectBluetoothWithCallback((BluetoothPrinter) printer , null);
            }
        }
        return isConnected();
    }

    /**
     * The USB and Bluetooth managers both follow the owner's lifecycle.
     */
    public void bindLifecycle(LifecycleOwner owner) {
        usbManager.bindLifecycle(owner);
        bluetoothManager.bindLifecycle(owner);
    }

    /**
     * Builds a new PermissionManager for each request and passes the permission names through
     * unchanged.
     */
    public void requestPermissions(Context context , GrantedCallback grantedCallback , DeniedCallback deniedCallback , String... permission) {
        PermissionManager manager = new PermissionManager();
        manager.requestPermissions(context , grantedCallback , deniedCallback , permission);
    }

    public GeneralResultCode connectBluetooth(BluetoothPrinter printer) {
        return connectBluetoothWithCallback(printer , null);
    }

    /**
     * Synchronized on this manager, like connectUsbWithCallback, so connect calls do not
     * interleave. Returns PRINTER_NOT_CONNECT when Bluetooth is off, ALREADY_CONNECTED when the
     * manager is already linked to this MAC address, and otherwise SUCCESS once connecting has
     * started, with the outcome reported to listeners.
     */
    public synchronized GeneralResultCode connectBluetoothWithCallback(BluetoothPrinter printer , BluetoothConnectListener listener) {
        if (!isBluetoothAvailable()) {
            return GeneralResultCode.PRINTER_NOT_CONNECT;
        }
        if (bluetoothManager.isConnectedTo(printer.getMacAddress())) {
            // The printer is marked CONNECTED here even though no connect runs and the listener
            // passed in is not added.
            printer.setConnectStatus(IPrinter.CONNECTED);
            return GeneralResultCode.ALREADY_CONNECTED;
        }
        // Closes the previous link before setConnection replaces its binding.
        bluetoothManager.disconnect();
        BluetoothPrinterDriver driver = new BluetoothPrinterDriver();
        driver.setAddress(printer.getMacAddress());
        if (listener != null) {
            // Added before connect is called, so the listener can receive the first status change
            // of this attempt.
            bluetoothManager.addConnectListenerLegacy(listener);
        }
        DemoPrintEncoder encoder = new DemoPrintEncoder();
        PrinterDriverBuilder builder = new PrinterDriverBuilder();
        builder.setEncoder(encoder);
        builder.setDriver(driver);
        // Binding, then selected printer, then connect: connect works on the binding and printer
        // set just before it.
        PrinterBinding binding = builder.build();
        bluetoothManager.setConnection(binding);
        bluetoothManager.setSelectedPrinter(printer);
        bluetoothManager.connect();
        return GeneralResultCode.SUCCESS;
    }

    public GeneralResultCode connectUsb() {
        return connectUsbWithCallback(null);
    }

    /**
     * Returns ALREADY_CONNECTED when the USB printer is ready; otherwise it drops the old link,
     * wires a new UsbPrinterDriver to the shared usbListener handler and returns SUCCESS once the
     * attempt has started.
     */
    public synchronized GeneralResultCode connectUsbWithCallback(ConnectStatusListener listener) {
        if (usbManager.isPrinterReady()) {
            return GeneralResultCode.ALREADY_CONNECTED;
        }
        usbManager.disconnect();
        UsbPrinterDriver printerDriver = new UsbPrinterDriver(getContext());
        if (listener != null) {
            // The optional listener joins the shared handler, which also receives the driver
            // events handled at the end of this class.
            usbListener.addLegacyListener(listener);
        }
        printerDriver.setListener(usbListener);
        DemoPrintEncoder encoder = new DemoPrintEncoder();
        PrinterDriverBuilder builder = new PrinterDriverBuilder();
        builder.setEncoder(encoder);
        builder.setDriver(printerDriver);
        PrinterBinding binding = builder.build();
        usbManager.setConnection(binding);
        // Checked again after the binding is set; if still not ready, the driver connects by the
        // manufacturer string "print".
        if (!usbManager.isPrinterReady()) {
            ((UsbPrinterDriver) binding.getDriver()).connectByManufacturer("print");
        }
        return GeneralResultCode.SUCCESS;
    }

    /**
     * Returns false when the device has no adapter or it is already off. Otherwise the Bluetooth
     * manager is released and disconnected first, and the result of BluetoothAdapter.disable is
     * returned.
     */
    public boolean disableBluetooth(Context context) {
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean disabled = localBluetoothAdapter != null && localBluetoothAdapter.isEnabled();
        if (disabled) {
            bluetoothManager.release(context);
            bluetoothManager.disconnect();
            disabled = localBluetoothAdapter.disable();
        }
        return disabled;
    }

    public void releaseBluetooth() {
        bluetoothManager.disconnect();
    }

    public void requestBluetoothEnable(Activity activity) {
        // Request code 1; the user's answer arrives in the activity's onActivityResult.
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE) , 1);
    }

    public BluetoothPrinterServiceManager getBluetoothManager() {
        return bluetoothManager;
    }

    public int getPriority() {
        return config.getPriority();
    }

    /**
     * Records the connected Bluetooth printer as the current one.
     */
    public void setCurrentPrinter(BluetoothPrinter printer) {
        // Null is ignored without creating the stack.
        if (printer == null) {
            return;
        }
        ensurePrinterHelper();
        printerHelper.pushConnected(printer);
    }

    /**
     * Connection toasts follow the log switch of the config.
     */
    public boolean isShowToast() {
        return config.isLogEnabled();
    }

    public void setSupportImage(boolean supportImage) {
        this.supportImage = supportImage;
    }

    public boolean isSupportImage() {
        return supportImage;
    }

    public BluetoothPrinter getBluetoothPrinter() {
        return bluetoothManager.getPrinter();
    }

    public Context getContext() {
        return config.getContext();
    }

    /**
     * USB is returned when both are ready; null when neither is, so callers check before printing.
     * The Wi-Fi manager is never returned.
     */
    public SimplePrinterServiceManager getConnectedManager() {
        if (usbManager.isPrinterReady()) {
            return usbManager;
        }
        if (bluetoothManager.isPrinterReady()) {
            return bluetoothManager;
        }
        return null;
    }

    @Nullable
    public IPrinter getCurrentPrinter() {
        // Peeks the printed side of the stack, the side addBluetoothPrinter pushes to.
        ensurePrinterHelper();
        return printerHelper.peekPrinted();
    }

    public com.dalveren.sz.printer.Logger getLogger() {
        return logger;
    }

    public PermissionRequester getPermissionChecker() {
        return config.getPermissionChecker();
    }

    public SimplePrinterServiceManager getUsbManagerInstance() {
        return usbManager;
    }

    /**
     * Asks the BluetoothService singleton whether the adapter is enabled; both Bluetooth connect
     * paths return early when this is false.
     */
    public boolean isBluetoothAvailable() {
        return BluetoothService.getInstance().isBluetoothEnabled();
    }

    /**
     * Told when the printer settings screen is created; null when the host set none.
     */
    @Nullable
    public PrinterActivityListener getActivityListener() {
        return activityListener;
    }

    public void setActivityListener(@Nullable PrinterActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    /**
     * Handles the question button of the printer settings screen; null when the host set none.
     */
    @Nullable
    public View.OnClickListener getQuestionClickListener() {
        return questionClickListener;
    }

    public void setQuestionClickListener(@Nullable View.OnClickListener questionClickListener) {
        this.questionClickListener = questionClickListener;
    }

    /**
     * Locale the printer screens show their strings in; null keeps the current one.
     */
    @Nullable
    public LocaleProvider getLocaleProvider() {
        return localeProvider;
    }

    public void setLocaleProvider(@Nullable LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
    }

    /**
     * Created on first use with the config context.
     */
    public synchronized WifiPrinterServiceManager getWifiManager() {
        // The method is synchronized, so concurrent first calls still create only one manager;
        // every Wi-Fi method below goes through this getter.
        if (wifiManager == null) {
            wifiManager = new WifiPrinterServiceManager(getContext());
        }
        return wifiManager;
    }

    /**
     * Ties the Wi-Fi state receiver to the activity: registered on start, unregistered on stop.
     */
    public void initWifi(FragmentActivity activity) {
        getWifiManager().bindLifecycle(activity);
    }

    /**
     * Clears the state listener before unregistering the receiver; because it goes through the
     * getter, calling this before any other Wi-Fi use creates the manager first.
     */
    public void releaseWifi() {
        getWifiManager().clearStateListener();
        getWifiManager().unRegisterReceiver();
    }

    public void addWifiStateListener(@Nullable WifiStateListener listener) {
        getWifiManager().setStateListener(listener);
    }

    public boolean isWifiEnabled() {
        return getWifiManager().isWifiEnabled();
    }

    public boolean isWifiPrinterConnected() {
        return getWifiManager().isPrinterConnected();
    }

    public boolean isWifiConnected() {
        return isWifiPrinterConnected();
    }

    public void connectWifiPrinter(String ip, int port, ConnectCallback callback) {
        getWifiManager().connect(ip, port, callback);
    }

    public void onWifiConnected() {
        Logger.d("PrinterModule", "Wi-Fi printer connected.");
    }

    /**
     * Ties the Bluetooth receiver (state, found devices, discovery end) to the activity: registered
     * on start, unregistered on destroy.
     */
    public void initBluetooth(FragmentActivity activity) {
        bluetoothManager.bindLifecycle(activity);
    }

    public void notifyBluetoothConnected() {
        Logger.d("PrinterModule", "Bluetooth printer connected.");
    }

    /**
     * Connects the given printer and reports, as for Wi-Fi: 0 connected, 4 connecting, 7 failed,
     * lost or Bluetooth off.
     */
    public void connectBluetooth(String name, String macAddress, final ConnectCallback callback) {
        // The printer is identified by its MAC address; the name is only set on it.
        final BluetoothPrinter printer = new BluetoothPrinter().setMacAddress(macAddress);
        printer.setName(name);
        // Status 1 and 2 match IPrinter.CONNECTING and CONNECTED; any other status ends the
        // attempt as a failure.
        BluetoothConnectListener listener = new BluetoothConnectListener() {
            @Override
            public void onConnectStatusChanged(int connectStatus, IPrinter changed) {
                // Ignores events once this listener is no longer the pending one, for example
                // after a newer connectBluetooth call, and events about other printers, as decided
                // by printer.equals.
                if (pendingBluetoothConnect != this || !printer.equals(changed)) {
                    return;
                }
                // Connecting leaves the attempt pending and reports 4, so the callback can fire
                // again later.
                if (connectStatus == 1) {
                    callback.onConnectResult(4, "connecting");
                    return;
                }
                // Cleared before the final callback, so later events reaching this listener are
                // ignored. Example: status 2 gives (0, "connected"), status 0 gives (7, "connect
                // failed").
                pendingBluetoothConnect = null;
                callback.onConnectResult(connectStatus == 2 ? 0 : 7, connectStatus == 2 ? "connected" : "connect failed");
            }

            @Override
            public void onDeviceFound(BluetoothPrinter found) {
            }

            @Override
            public void onBluetoothStateChanged(boolean open) {
            }
        };
        // Set before connecting so events raised during connectBluetoothWithCallback already pass
        // the pending check; the field also keeps the listener strongly reachable.
        pendingBluetoothConnect = listener;
        GeneralResultCode code = connectBluetoothWithCallback(printer, listener);
        // Handles results that come back at once: ALREADY_CONNECTED reports 0, PRINTER_NOT_CONNECT
        // reports 7, each with the enum name as the message. The pending check avoids a second
        // report when a listener event has already ended this attempt.
        if (code != GeneralResultCode.SUCCESS && pendingBluetoothConnect == listener) {
            pendingBluetoothConnect = null;
            callback.onConnectResult(code == GeneralResultCode.ALREADY_CONNECTED ? 0 : 7, code.name());
        }
    }

    /**
     * The one USB event handler: each driver built in connectUsbWithCallback reports to it, and
     * the USB listener methods above register listeners on it. Each event runs the base class
     * handling first, then updates the USB manager's printer and logs; a toast appears only when
     * logging is enabled.
     */
    private final AbstractUsbPrinterHandler usbListener = new AbstractUsbPrinterHandler() {
        @Override
        public void onDeviceReady(UsbDevice usbDevice) {
            super.onDeviceReady(usbDevice);
            // The USB manager takes the current printer from the stack, which can be null.
            usbManager.setPrinter(getCurrentPrinter());
            Logger.d("PrinterModule" , "USB is connected.");
            if (PrinterManager.this.isLogEnabled()) {
                Toast.makeText(PrinterManager.this.getContext(), "usb 已连接", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDeviceDetached(UsbDevice usbDevice) {
            super.onDeviceDetached(usbDevice);
            // Clears the USB manager's printer on unplug, as onConnectFail does on a failed
            // connect.
            usbManager.setPrinter(null);
            Logger.d("PrinterModule" , "USB is unplugged.");
            if (PrinterManager.this.isLogEnabled()) {
                Toast.makeText(PrinterManager.this.getContext(), "usb 拔出 ", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDeviceAttached(UsbDevice usbDevice) {
            super.onDeviceAttached(usbDevice);
            // On plug-in, sendCommand("print") is issued unless the USB printer is already ready.
            this.startPrintIfNotConnected();
            Logger.d("PrinterModule" , "USB is plugged in.");
            if (PrinterManager.this.isLogEnabled()) {
                Toast.makeText(PrinterManager.this.getContext(), "usb 插入", Toast.LENGTH_SHORT).show();
            }
        }

        public void startPrintIfNotConnected() {
            if (!usbManager.isPrinterReady()) {
                usbManager.sendCommand("print");
            }
        }

        @Override
        public void onConnectFail() {
            super.onConnectFail();
            usbManager.setPrinter(null);
            Logger.error("PrinterModule" , "USB connect failed.");
            if (PrinterManager.this.isLogEnabled()) {
                Toast.makeText(PrinterManager.this.getContext(), "usb 连接失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
