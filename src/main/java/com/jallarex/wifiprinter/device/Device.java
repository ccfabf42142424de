/*
 * Base printer connection that owns a background HandlerThread and a BasePrinter, which a subclass
 * assigns to printCore. print() adds the print core's status command after the data, gives the
 * request a unique id, stores the callback under that id, and posts a Bundle with message code 19.
 * ResponseHandler receives that Bundle on the background thread and hands it to printFromBundle,
 * which calls sendBytes. Results come back as type 1 PrintRequestEvents on PrintEventBus, and
 * onPrintEvent matches each one to its stored callback by id. release stops the handler, the
 * thread, the print core and the bus subscription.
 */
package com.jallarex.wifiprinter.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.jallarex.wifiprinter.WifiPrinter;
import com.jallarex.wifiprinter.event.PrintEventBus;
import com.jallarex.wifiprinter.event.PrintRequestError;
import com.jallarex.wifiprinter.event.PrintRequestEvent;
import com.jallarex.wifiprinter.printcore.BasePrinter;
import com.jallarex.wifiprinter.printcore.PrintCallback;
import com.jallarex.wifiprinter.printdata.PrintDataBuilder;
import com.jallarex.wifiprinter.util.IoUtils;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Outgoing connection with device
 */

public class Device {

    /**
     * Null until a subclass constructor sets it. connect, isConnected, printFromBundle and release
     * all dereference it without checking for null.
     */
    public BasePrinter printCore;

    public HandlerThread backgroundThread;

    public final ResponseHandler responseHandler;
    public final Disposable subscription;

    /**
     * Maps request id to callback. print() adds entries and onPrintEvent removes them. The map is
     * not synchronized, and events are delivered on the main-thread scheduler.
     */
    public HashMap<String, PrintCallback> pendingCallbacks = new HashMap<>();

    /**
     * The last request id handed out, in milliseconds; it is only read or written inside the
     * synchronized nextRequestId.
     */
    private long lastRequestTime;

    public Device(DeviceBuilder builder) {
        super();
        // Its looper serves ResponseHandler and, in PrintCoreDevice, the LanPrinter as well.
        backgroundThread = new HandlerThread("mBackgroundHandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
        backgroundThread.start();
        responseHandler = new ResponseHandler(backgroundThread.getLooper(), this);

        // Only type 1 events reach onEvent. The Disposable is kept so that release can end the
        // subscription.
        subscription = PrintEventBus.observeType(1).subscribe(this::onEvent);
    }

    private void onEvent(Object event) throws Exception {
        if (event instanceof PrintRequestEvent) {
            onPrintEvent((PrintRequestEvent) event);
        }
    }

    public void connect() {
        getPrintCore().start();
    }

    public final void onPrintEvent(PrintRequestEvent event) {
        // find callback, respond to client
        String id = event.getRequestId();
        PrintCallback callback = pendingCallbacks.get(id);

        WifiPrinter.getInstance().getLogger().logInfo("WifiPrint-ReceiptPrinter", " notify callback id is " + id +
                ", callback is null ="+(callback == null));

        if (callback != null) {
            switch (event.getStatus()) {
                case REQUEST_SUCCEEDED: {
                    callback.success();
                    break;
                }
                case REQUEST_FAILED:
                case REQUEST_TIME_OUT: {
                    callback.fail(event.getError());
                    break;
                }
            }
        }
        // The id is removed after any event for it, even when no callback was found, so a second
        // event with the same id finds nothing to call.
        pendingCallbacks.remove(id);
    }

    public static void dispatchBundle(Device connection, Bundle bundle) {
        connection.printFromBundle(bundle);
    }

    public boolean isConnected() {
        return getPrintCore().isConnected();
    }

    public PrintDataBuilder newPrintDataBuilder() {
        return new PrintDataBuilder(this);
    }

    public final void printFromBundle(Bundle bundle) {
        // A missing key passes a null id or null data on to sendBytes.
        if (bundle == null) {
            return;
        }

        String requestId = bundle.getString("extra_print_request_id");
        byte[] data = bundle.getByteArray("extra_print_data");

        getPrintCore().sendBytes(requestId, data);
    }

    public void print(byte[] data, PrintCallback printerCallback) {
        byte[] statusCmd;
        // The request fails at once with CANNOT_CONNECT_TO_PRINTER; no id is assigned and the
        // callback is not stored.
        if (printCore == null || !printCore.isConnected()) {
            printerCallback.fail(PrintRequestError.CANNOT_CONNECT_TO_PRINTER);
            return;
        }
        Bundle extras = new Bundle();
        // Starts empty, so if building the payload throws, the exception is logged and an empty
        // payload is still queued under a new id.
        statusCmd = new byte[0];
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            // prepare for printing data

            outputStream.write(data);
            // The print core's status command follows the job data in the same payload.
            outputStream.write(this.getPrintCore().getStatusCommand());
            statusCmd = outputStream.toByteArray();
        } catch (Exception e) {
            WifiPrinter.getInstance().getLogger().logError("WifiPrint-ReceiptPrinter", Log.getStackTraceString(e));
        } finally {
            IoUtils.closeQuietly(outputStream);
        }

        // The id is the current time in milliseconds, raised by one when needed so that each
        // request gets its own id.
        String requestId = nextRequestId();
        extras.putString("extra_print_request_id", requestId);
        extras.putByteArray("extra_print_data", statusCmd);
        pendingCallbacks.put(requestId, printerCallback);
        postBundle(extras);
    }

    public BasePrinter getPrintCore() {
        return printCore;
    }

    private synchronized String nextRequestId() {
        // Example: two calls in the same millisecond, 1000, give 1000 and then max(1000, 1001) =
        // 1001.
        lastRequestTime = Math.max(System.currentTimeMillis(), lastRequestTime + 1);
        return String.valueOf(lastRequestTime);
    }

    public void release() {
        WifiPrinter.getInstance().getLogger().logInfo("WifiPrint-ReceiptPrinter", "release wifi printer");
        // Queued print messages are dropped here, and this method calls none of their stored
        // callbacks.
        responseHandler.removeCallbacksAndMessages(null);
        backgroundThread.quit();
        printCore.stop();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    public final void postBundle(Bundle bundle) {
        if (responseHandler != null) {
            // Code 19 is the only message code that handleMessage acts on.
            Message msg = responseHandler.obtainMessage(19);
            msg.setData(bundle);
            responseHandler.sendMessage(msg);
        }
    }

    public static class ResponseHandler extends Handler {
        /**
         * A weak reference, so that queued messages do not keep the Device reachable.
         */
        public WeakReference<Device> owner;

        public ResponseHandler(Looper looper, Device owner) {
            super(looper);
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Device connection = owner.get();
            if (connection == null) {
                WifiPrinter.getInstance().getLogger().logError("WifiPrint-ReceiptPrinter", "receiptPrinter is null");
                // When the Device has been collected, a failure event with this message's request
                // id is posted instead of printing.
                PrintRequestEvent event = PrintRequestEvent.createInternalFailure(msg.getData().getString(
                        "extra_print_request_id"));
                PrintEventBus.post(event);
                return;
            }
            if (msg.what == 19) {
                Bundle data = msg.getData();
                // Messages without print data are ignored.
                if (data != null && data.containsKey("extra_print_data")) {
                    dispatchBundle(connection, data);
                }
            }
        }

    }
}
