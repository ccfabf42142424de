/*
 * Bridges the shared BluetoothService singleton to the PrinterDriver interface. connect,
 * disconnect, state and writes are delegated to the service, and the service's messages come back
 * through a Handler that turns them into PrinterListener callbacks. The constructor hands that
 * handler to the service, and the address must be set before connect.
 */
package com.ixtefen.receiptprintservice.printer;

import android.os.Handler;
import android.os.Message;

import com.ixtefen.receiptprintservice.BluetoothService;
import com.ixtefen.receiptprintservice.DeviceConnectionState;

public class BluetoothPrinterDriver extends PrinterDriver {
    public String address;
    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * driver. Messages arriving while no listener is set are dropped, as are connection states
     * other than the four handled.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (BluetoothPrinterDriver.this.listener != null) {
                switch (message.what) {
                    // connection state changed
                    case 1:
                        switch(DeviceConnectionState.getState(message.arg1)){
                            case STATE_CONNECTED:
                                BluetoothPrinterDriver.this.listener.onConnected();
                                break;
                            case STATE_CONNECTING:
                                BluetoothPrinterDriver.this.listener.onConnecting();
                                break;
                            case STATE_LISTEN:
                                BluetoothPrinterDriver.this.listener.onListen();
                                break;
                            case STATE_NONE:
                                BluetoothPrinterDriver.this.listener.onInit();
                                break;
                        }
                        break;
                    // connection lost
                    case 5:
                    	BluetoothPrinterDriver.this.listener.onConnectionLost();
                    	break;
                    // unable to connect
                    case 6:
                        BluetoothPrinterDriver.this.listener.onConnectFail();
                        break;
                }
            }
        }
    };

    public BluetoothPrinterDriver() {
        BluetoothService.getInstance().setHandler(handler);
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void connect() {
        BluetoothService.getInstance().connectToAddress(this.address);
    }

    @Override
    public void disconnect() {
        // onDisconnect is called directly here rather than arriving through the handler.
        BluetoothService.getInstance().stop();
        if (this.listener != null) {
            this.listener.onDisconnect();
        }
    }

    @Override
    public boolean isConnected() {
        return BluetoothService.getInstance().getState() == DeviceConnectionState.STATE_CONNECTED;
    }

    @Override
    public void writeLinefeed() {
        write(this.encoder.encodeLinefeed());
    }

    /**
     * Sends the bytes without checking connection state or printer status.
     */
    @Override
    public void write(PrintData printData) {
        BluetoothService.getInstance().write(printData.getData());
    }
}
