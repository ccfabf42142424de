/*
 * Drives a USB printer through UsbConnector. The constructor creates the connector with a
 * main-looper handler and registers a receiver for attach and detach broadcasts. connect looks up
 * a stored vendor and product id, and connectDevice then either reports the device ready, requests
 * permission, or reports failure. A granted request comes back through the handler as
 * onDeviceReady and a refused one as onConnectFail. Every write first reads the printer status and
 * sends nothing when the printer is not ready. disconnect closes the connection and unregisters
 * the receiver, which only the constructor registers.
 */
package com.ixtefen.receiptprintservice.printer;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtefen.receiptprintservice.UsbConnector;
import com.ixtefen.receiptprintservice.util.Logger;
import com.ixtefen.receiptprintservice.util.UsbDeviceIdStore;

public class UsbPrinterDriver extends PrinterDriver {
    public Context context;
    public UsbConnector connector;
    public UsbDevice device;
    /**
     * Bound to the main looper, so permission results reach the listener on the main thread.
     * Message 0 without a UsbDevice object is ignored.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (UsbPrinterDriver.this.listener != null) {
                switch (message.what) {
                    case 0:
                        if (message.obj instanceof UsbDevice) {
                            UsbPrinterDriver.this.listener.onDeviceReady((UsbDevice) message.obj);
                            return;
                        }
                        return;
                    case 1:
                        UsbPrinterDriver.this.listener.onConnectFail();
                        return;
                    default:
                        return;
                }
            }
        }
    };
    public UsbAttachReceiver receiver;

    public class UsbAttachReceiver extends BroadcastReceiver {
        public UsbAttachReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            synchronized (this) {
                // The extra named "device" is the UsbManager.EXTRA_DEVICE key. It is passed to the
                // listener without a null check.
                UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
                    if (UsbPrinterDriver.this.listener != null) {
                        UsbPrinterDriver.this.listener.onDeviceAttached(device);
                    }
                } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                    if (UsbPrinterDriver.this.listener != null) {
                        UsbPrinterDriver.this.listener.onDeviceDetached(device);
                    }
                } else {
                    Logger.info("USBPrinterDriver", "not attach or detach");
                }
            }
        }
    }

    public UsbPrinterDriver(Context context) {
        this.context = context;
        this.connector = new UsbConnector(context, this.handler);
        registerReceiver();
    }

    @Override
    public void connect() {
        // Takes the first stored id pair that matches an attached device, and each lookup closes
        // any open connection. With an empty list the previous device is kept. With no match the
        // device becomes null and onConnectFail follows.
        for (UsbVendorProduct vp : new UsbDeviceIdStore(this.context).getDeviceIds()) {
            this.device = this.connector.findDeviceById(vp.vendorId, vp.productId);
            if (this.device != null) {
                break;
            }
        }
        connectDevice(this.device);
    }

    @Override
    public void disconnect() {
        this.connector.closeConnection();
        if (this.listener != null) {
            this.listener.onDisconnect();
        }
        this.context.unregisterReceiver(this.receiver);
    }

    @Override
    public boolean isConnected() {
        // True once a device is known and permission is held. It does not show whether a
        // connection is open.
        return (this.device == null || this.connector == null || !this.connector.hasPermission(this.device)) ? false : true;
    }

    @Override
    public void writeLinefeed() {
        if (isReady()) {
            write(this.encoder.encodeLinefeed());
        }
    }

    @Override
    public void write(PrintData data) {
        if (isReady()) {
            this.connector.sendData(data.getData(), this.device);
        }
    }

    @Override
    public void setListener(PrinterListener listener) {
        super.setListener(listener);
    }

    public final void connectDevice(UsbDevice device) {
        if (device == null) {
            if (this.listener != null) {
                this.listener.onConnectFail();
            }
        } else if (this.connector.hasPermission(device)) {
            if (this.listener != null) {
                this.listener.onDeviceReady(device);
            }
        } else {
            this.connector.requestPermission(device);
        }
    }

    /**
     * Picks the first device whose manufacturer name contains the given text, ignoring case.
     */
    @TargetApi(21)
    public void connectByManufacturer(String manufacturer) {
        this.device = this.connector.findDeviceByManufacturer(manufacturer);
        connectDevice(this.device);
    }

    public final void registerReceiver() {
        this.receiver = new UsbAttachReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        this.context.registerReceiver(this.receiver, filter);
    }

    // the printer reports status 56 when it cannot print
    public boolean isReady() {
        // Each call opens the connection if needed and performs a control transfer, so every write
        // and line feed costs one status read first.
        return this.connector.readStatus(this.device) != (byte) 56;
    }
}
