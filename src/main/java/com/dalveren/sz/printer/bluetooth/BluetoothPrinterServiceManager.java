/*
 * Connects the app to Bluetooth receipt printers: it lists bonded devices as printers, relays
 * system Bluetooth broadcasts to registered listeners, and mirrors driver connection callbacks
 * onto the selected printer. Broadcasts enter bluetoothReceiver, which converts them and hands
 * them to the aggregate held in connectListener. setConnection gives that same connectListener to
 * the driver, so driver callbacks update the selected printer's status, notify the aggregate and
 * may show a toast. The receiver follows the lifecycle, registered on start and unregistered on
 * destroy under the registered flag.
 */
package com.dalveren.sz.printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixtefen.receiptprintservice.BluetoothService;
import com.ixtefen.receiptprintservice.printer.BluetoothPrinterDriver;
import com.ixtefen.receiptprintservice.printer.PrinterBinding;
import com.dalveren.sz.printer.PrinterManager;
import com.dalveren.sz.printer.helper.SimplePrinterServiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class BluetoothPrinterServiceManager extends SimplePrinterServiceManager<BluetoothPrinter> {
    /**
     * Lets the lifecycle methods register the receiver at most once and unregister it only when
     * registered; Android throws when unregistering a receiver that is not registered.
     */
    public final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Returned by getPrinter, so it is the target of every status update; while null, callbacks
     * report a null printer.
     */
    public BluetoothPrinter selectedPrinter;
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored.
            if (action == null) {
                return;
            }
            // Bond-state broadcasts are received too but match no case, so they have no effect.
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED: // 蓝牙开关状态通知
                    handleAdapterState(intent);
                    break;
                case BluetoothDevice.ACTION_FOUND: // 有新的设备被发现
                    handleDeviceFound(intent);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    // Goes straight to the concrete aggregate, so only BluetoothPrinterListener
                    // referents hear it.
                    connectListener.getAggregateListener().onDiscoveryFinished();
                    break;
            }
        }

        private void handleDeviceFound(Intent intent) {
            // Listeners get the MAC address, bond state and name as of this broadcast.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (getAggregateListener() != null) {
                getAggregateListener().onDeviceFound(BluetoothPrinter.fromBluetoothDevice(device));
            }
        }

        public final void handleAdapterState(Intent intent) {
            // A missing extra yields 0 and matches no case; intermediate states such as turning on
            // are ignored as well.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    if (getAggregateListener() != null) {
                        getAggregateListener().onBluetoothStateChanged(true);
                    }
                    break;
                case BluetoothAdapter.STATE_OFF:
                    if (getAggregateListener() != null) {
                        getAggregateListener().onBluetoothStateChanged(false);
                    }
                    break;
            }
        }
    };
    /**
     * Each callback writes a status code to the selected printer, then reports that code and
     * printer to the aggregate: 1 when connecting, 2 when connected, 0 when lost, disconnected or
     * failed.
     */
    public final BluetoothPrinterListenerHolder connectListener = new BluetoothPrinterListenerHolder() {
        @Override
        public void onConnecting() {
            if (getPrinter() != null) {
                getPrinter().setConnectStatus(1);
            }
            if (getAggregateListener() != null) {
                getAggregateListener().onConnectStatusChanged(1, getPrinter());
            }
            if (isToastEnabled()) {
                Toast.makeText(getAppContext(), "蓝牙正在连接", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onConnected() {
            if (getPrinter() != null) {
                getPrinter().setConnectStatus(2);
            }
            if (getAggregateListener() != null) {
                getAggregateListener().onConnectStatusChanged(2, getPrinter());
            }
            // Only a successful connection publishes the selected printer as PrinterManager's
            // current printer.
            PrinterManager.getInstance().setCurrentPrinter(getPrinter());
            if (isToastEnabled()) {
                Toast.makeText(getAppContext(), "蓝牙已连接", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onConnectionLost() {
            if (getPrinter() != null) {
                getPrinter().setConnectStatus(0);
            }
            if (getAggregateListener() != null) {
                getAggregateListener().onConnectStatusChanged(0, getPrinter());
            }
            if (isToastEnabled()) {
                Toast.makeText(getAppContext(), "蓝牙连接丢失", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDisconnect() {
            if (getPrinter() != null) {
                getPrinter().setConnectStatus(0);
            }
            if (getAggregateListener() != null) {
                getAggregateListener().onConnectStatusChanged(0, getPrinter());
            }
            if (isToastEnabled()) {
                Toast.makeText(getAppContext(), "蓝牙断开连接", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onConnectFail() {
            if (getPrinter() != null) {
                getPrinter().setConnectStatus(0);
            }
            if (getAggregateListener() != null) {
                getAggregateListener().onConnectStatusChanged(0, getPrinter());
            }
            if (isToastEnabled()) {
                Toast.makeText(getAppContext(), "蓝牙连接失败", Toast.LENGTH_SHORT).show();
            }
        }

        // Read on every event, so a change to PrinterManager's toast setting applies to the next
        // callback.
        public final boolean isToastEnabled() {
            return PrinterManager.getInstance().isShowToast();
        }
    };
    public final Context getAppContext() {
        return PrinterManager.getInstance().getContext();
    }

    @Override
    public void initialize(Context context) {
        // Discovery starts only while the adapter is on; found devices arrive as ACTION_FOUND,
        // which the receiver sees only once registered.
        if (BluetoothService.getInstance().isBluetoothEnabled()) {
            BluetoothService.getInstance().startDiscovery();
        }
    }

    @Override
    public void release(Context context) {
        if (BluetoothService.getInstance().isBluetoothEnabled()) {
            BluetoothService.getInstance().cancelDiscovery();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void registerReceiver() {
        if (!registered.get()) {
            IntentFilter filterFound = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            getAppContext().registerReceiver(bluetoothReceiver, filterFound);
            IntentFilter filterDiscoveryFinish = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            getAppContext().registerReceiver(bluetoothReceiver, filterDiscoveryFinish);
            IntentFilter filterBondChanged = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            getAppContext().registerReceiver(bluetoothReceiver, filterBondChanged);
            IntentFilter filterAdapterChanged = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            getAppContext().registerReceiver(bluetoothReceiver, filterAdapterChanged);
            registered.set(true);
        }
    }

    /**
     * 注销蓝牙广播监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unRegisterReceiver() {
        if (registered.get()) {
            // One unregister call removes the receiver for all four filters registered above.
            getAppContext().unregisterReceiver(bluetoothReceiver);
            registered.set(false);
        }
    }

    public final List<BluetoothPrinter> getPairedPrinters() {
        if (BluetoothService.getInstance().isBluetoothEnabled()) {
            Set<BluetoothDevice> paired = BluetoothService.getInstance().getBondedDevices();
            // Returns an immutable empty list when Bluetooth is off or nothing is bonded,
            // otherwise a new mutable list.
            if (paired == null || paired.isEmpty()) {
                return Collections.emptyList();
            }
            List<BluetoothPrinter> devices = new ArrayList<>();
            for (BluetoothDevice dev : paired) {
                devices.add(BluetoothPrinter.fromBluetoothDevice(dev));
            }
            return devices;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The aggregate keeps listeners as weak references, so callers must hold their own strong
     * reference to keep receiving events.
     */
    public void addConnectListener(BluetoothConnectListener listener) {
        connectListener.addListener(listener);
    }

    @Deprecated
    public void addConnectListenerLegacy(BluetoothConnectListener listener) {
        addConnectListener(listener);
    }

    @Nullable
    public final BluetoothConnectListener getAggregateListener() {
        return connectListener.getAggregateListener();
    }

    public void removeConnectListener(BluetoothConnectListener listener) {
        connectListener.removeListener(listener);
    }

    /**
     * Only bonded devices are listed; unpaired ones reach callers only through onDeviceFound.
     */
    @Override
    public List<BluetoothPrinter> getPrinters() {
        return getPairedPrinters();
    }

    @Override
    public synchronized void setConnection(PrinterBinding binding) {
        super.setConnection(binding);
        // Attaches connectListener to the new driver so its callbacks drive the status updates;
        // with no driver nothing is attached.
        if (getDriver() != null) {
            getDriver().setListener(connectListener);
        }
    }

    @Override
    public BluetoothPrinterDriver getDriver() {
        // Assumes any non-null base driver is a BluetoothPrinterDriver.
        return super.getDriver() == null ? null : (BluetoothPrinterDriver) super.getDriver();
    }

    @Override
    public BluetoothPrinter getPrinter() {
        return selectedPrinter;
    }

    public void setSelectedPrinter(BluetoothPrinter selectedPrinter) {
        this.selectedPrinter = selectedPrinter;
    }

    public boolean isConnectedTo(String macAddress) {
        // TextUtils.equals is null-safe, so a null address matches only a null driver address; the
        // result is false whenever isPrinterReady is false.
        return isPrinterReady() && TextUtils.equals(macAddress, getDriver().getAddress());
    }
}
