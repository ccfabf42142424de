/*
 * Owns one TCP connection to a printer and serves it from its own Looper thread. run connects,
 * prepares a Looper, builds the handler, clears stopped, reports CONNECTED and starts a one-second
 * heartbeat. It then loops until cancel quits the Looper. Print requests arrive as 8192 messages
 * from postPrintRequest; for each one a reader task is submitted through the listener before the
 * bytes are written, and the handler waits for its result. State changes and print outcomes return
 * only through stateListener, which must be set before start because run uses it at once.
 */
package com.jallarex.wifiprinter.printcore;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.jallarex.wifiprinter.DeviceConnectionState;
import com.jallarex.wifiprinter.WifiPrinter;
import com.jallarex.wifiprinter.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ConnectionThread extends Thread {

    public final String host;
    public final int port;
    /**
     * Starts true and is cleared only after the handler exists; a failed heartbeat, a send error
     * or cancel sets it again, which makes the connector report not connected.
     */
    public volatile boolean stopped = true;
    public OutputStream outputStream;
    public InputStream inputStream;
    public PrinterConnectionListener stateListener;
    public Handler handler;
    public Looper looper;
    public Socket socket;

    public ConnectionThread(String ip, int port) {
        this.host = ip;
        this.port = port;
    }

    /**
     * Must be called only after run has built the handler, which is null until then; 8192 is the
     * code initHandler treats as a print request.
     */
    public void postPrintRequest(Bundle requestData) {
        Message message = handler.obtainMessage(8192);
        message.setData(requestData);
        handler.sendMessage(message);
    }

    /**
     * Also called from other threads. Closing the streams and socket ends the connection, removing
     * messages drops pending prints and heartbeats, and quitSafely lets run leave Looper.loop.
     */
    public void cancel() {
        WifiPrinter.getInstance()
                .getLogger()
                .logInfo("WifiPrint-ConnectionThread", "ConnectionThread cancel");
        stopped = true;
        IoUtils.closeQuietly(inputStream);
        inputStream = null;
        IoUtils.closeQuietly(outputStream);
        outputStream = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        IoUtils.closeQuietly(socket);
        if (looper != null) {
            looper.quitSafely();
        }
    }

    /**
     * Blocks for up to 10000 ms on the TCP connect. It returns true only if the connect and both
     * stream lookups succeed; otherwise CONNECTION_FAILED is reported after CONNECTING.
     */
    public final boolean connect(String ip, int port) {
        boolean success = false;
        try {
            socket = new Socket();
            InetSocketAddress deviceAddress = new InetSocketAddress(ip, port);
            stateListener.onStateChanged(DeviceConnectionState.STATE_CONNECTING);
            socket.connect(deviceAddress, 10000);
            success = true;
        } catch (Exception e) {
            WifiPrinter.getInstance()
                    .getLogger()
                    .logError("WifiPrint-ConnectionThread", Log.getStackTraceString(e));
        }

        try {
            inputStream = socket.getInputStream();
        } catch (Exception e) {
            WifiPrinter.getInstance()
                    .getLogger()
                    .logError("WifiPrint-ConnectionThread", Log.getStackTraceString(e));
            success = false;
        }

        try {
            outputStream = socket.getOutputStream();
        } catch (Exception e) {
            WifiPrinter.getInstance()
                    .getLogger()
                    .logError("WifiPrint-ConnectionThread", Log.getStackTraceString(e));
            success = false;
        }

        if (!success) {
            stateListener.onStateChanged(DeviceConnectionState.STATE_CONNECTION_FAILED);
        }
        return success;
    }

    /**
     * The handler runs on this thread's Looper, so print writes, reply waits and heartbeats never
     * overlap.
     */
    public final void initHandler() {
        handler =
                new Handler(looper) {

                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 8192) {

                            Bundle printInfoData = msg.getData();
                            final String requestId =
                                    printInfoData.getString("PRINT_REQUEST_ID");
                            byte[] data =
                                    printInfoData.getByteArray("PRINT_REQUEST_DATA");

                            // The reader is submitted before the write so that it is already
                            // polling when the reply arrives.
                            Future readerFuture = submitReceiver(requestId);
                            try {
                                if (data != null) {
                                    outputStream.write(data);
                                    outputStream.flush();
                                    // Blocks this thread, and with it any queued print or
                                    // heartbeat, for up to 3000 ms; the reader reports the outcome
                                    // code itself.
                                    readerFuture.get(3000, TimeUnit.MILLISECONDS);
                                } else {
                                    // 2: internal failure
                                    stateListener.reportPrintEvent(requestId, 2);
                                    readerFuture.cancel(true);
                                }

                            } catch (TimeoutException e) {
                                // 1: no reply from the printer in time
                                stateListener.reportPrintEvent(requestId, 1);
                                WifiPrinter.getInstance()
                                        .getLogger()
                                        .logError(
                                                "WifiPrint-ConnectionThread",
                                                Log.getStackTraceString(e));
                                readerFuture.cancel(true);
                            } catch (Exception e) {
                                // A write or wait failure ends the connection: stopped is set, the
                                // request is reported as code 2, and cancel tears down the socket
                                // and the Looper.
                                stopped = true;
                                readerFuture.cancel(true);
                                WifiPrinter.getInstance()
                                        .getLogger()
                                        .logError(
                                                "WifiPrint-ConnectionThread",
                                                Log.getStackTraceString(e));
                                stateListener.reportPrintEvent(requestId, 2);
                                cancel();
                            }
                        } else if (msg.what == 0) {
                            // Heartbeat: probe the socket every second
                            if (socket != null) {
                                try {
                                    // Sends one urgent byte, and the next probe is scheduled only
                                    // when that succeeds, so the first IOException sets stopped
                                    // and ends the heartbeat.
                                    socket.sendUrgentData(0);
                                    handler.sendEmptyMessageDelayed(0, 1000);
                                } catch (IOException e) {
                                    WifiPrinter.getInstance()
                                            .getLogger()
                                            .logError(
                                                    "WifiPrint-ConnectionThread",
                                                    Log.getStackTraceString(e));
                                    stopped = true;
                                }
                            }
                        }
                    }
                };
    }

    /**
     * Each request gets a new StreamReader over the current input stream, and it runs on the
     * listener's executor.
     */
    public final Future submitReceiver(String requestId) {
        StreamReader reader = new StreamReader(inputStream);
        return stateListener.submit(new ReceiverTask(stateListener, reader, requestId));
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStateListener(PrinterConnectionListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        stateListener.onStateChanged(DeviceConnectionState.STATE_NONE);

        // On failure the thread ends here without a Looper, and CONNECTION_FAILED has already been
        // reported.
        if (!connect(host, port)) {
            return;
        }

        // The Looper is prepared on this thread so the handler and its heartbeat run here rather
        // than on the caller's thread.
        Looper.prepare();
        looper = Looper.myLooper();

        initHandler();

        stopped = false;

        // CONNECTED is sent only once stopped is false, so a listener reacting to it sees
        // isConnected as true.
        stateListener.onStateChanged(DeviceConnectionState.STATE_CONNECTED);

        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }

        Looper.loop();

        // Reported after every exit from the loop, including one caused by cancel from disconnect
        // or from a send error.
        stateListener.onStateChanged(DeviceConnectionState.STATE_CONNECTION_LOST);
    }
}
