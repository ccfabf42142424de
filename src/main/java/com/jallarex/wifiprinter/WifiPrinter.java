/*
 * Process-wide entry point that holds at most one printer Device at a time, together with a shared
 * static Logger that defaults to one that discards everything. connectWithOptions builds a Device
 * through DeviceBuilder, using the given host, port and listener and a MiniThermalCommandSet for
 * the paper width, and then starts it. disconnect releases the Device and clears the field so that
 * a later connect can build a new one.
 */
package com.jallarex.wifiprinter;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallarex.wifiprinter.device.Device;
import com.jallarex.wifiprinter.device.DeviceBuilder;
import com.jallarex.wifiprinter.log.Logger;
import com.jallarex.wifiprinter.printcommand.MiniThermalCommandSet;

@MainThread
public class WifiPrinter {
    public static volatile WifiPrinter instance;
    public static volatile Logger logger = new NoOpLogger();

    public Device connection = null;

    /**
     * The null check and the assignment are not synchronized; the class is annotated for
     * main-thread use.
     */
    public static WifiPrinter getInstance() {
        // if instance is null, initialize
        if (instance == null)
            instance = new WifiPrinter();

        return instance;
    }

    public void connect(String host, int port, PrintConnectionListener listener) {
        // The default width of 384 is passed straight to MiniThermalCommandSet.
        connectWithOptions(host, port, listener, 384);
    }

    public void connectWithOptions(String host, int port, PrintConnectionListener listener, int width) {
        // An empty host, or a Device that is already connected, makes the listener get
        // onConnectFail, and the existing connection is left as it is.
        if (TextUtils.isEmpty(host) || (connection != null && connection.isConnected())) {
            if (listener != null) {
                listener.onConnectFail();
            }
            return;
        }

        // A Device that exists but is no longer connected is released here before it is replaced.
        disconnect();

        // initialize connection
        DeviceBuilder connectionBuilder = new DeviceBuilder();
        connectionBuilder.setAddress(host);
        connectionBuilder.setListener(listener);
        connectionBuilder.setPort(port);
        connectionBuilder.setPrintCommand(new MiniThermalCommandSet(width));

        connection = connectionBuilder.build();
        // The result of connecting is not returned here; it reaches the caller through the
        // listener given to the builder.
        connection.connect();
    }

    /**
     * Releases the current connection, if any.
     */
    public void disconnect() {
        if (connection != null) {
            connection.release();
            connection = null;
        }
    }

    public Logger getLogger() {
        return logger;
    }

    public Device getConnection() {
        return connection;
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    public WifiPrinter setLogger(Logger logger) {
        // A null logger is ignored. Because the field is static, a new logger replaces it for
        // every user of the class.
        if (logger != null) {
            WifiPrinter.logger = logger;
        }

        return this;
    }

    /**
     * Default logger, which drops every message.
     */
    public static class NoOpLogger implements Logger {
        @Override
        public void logError(@NonNull String tag, @Nullable String message) {

        }

        @Override
        public void logInfo(@NonNull String tag, @Nullable String message) {

        }
    }

}
