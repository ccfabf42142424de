/*
 * Manages one Bluetooth RFCOMM link as a process-wide singleton with three worker threads:
 * AcceptThread waits for incoming connections, ConnectThread makes an outgoing one, and
 * ConnectedThread reads from and writes to the open socket. The public methods and the threads
 * move the service between DeviceConnectionState values. They report state changes, received
 * bytes, written bytes, connection and disconnection to the Handler as messages with fixed what
 * codes. setHandler must be called before any method that changes state, because setState and the
 * failure paths post to the handler without a null check. Thread fields are swapped under the
 * service monitor.
 */
package com.ixtefen.receiptprintservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixtefen.receiptprintservice.util.Logger;
import com.dalveren.sz.track.base.util.TrackLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class BluetoothService {

    /**
     * The same service UUID is used both for listening and for connecting, so both ends of a link
     * must agree on it.
     */
    public static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static volatile BluetoothService instance;
    public final BluetoothAdapter bluetoothAdapter;
    public volatile AcceptThread acceptThread;
    public volatile ConnectThread connectThread;
    public volatile ConnectedThread connectedThread;
    public Handler handler;
    public DeviceConnectionState state;

    public BluetoothService() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        state = DeviceConnectionState.STATE_NONE;
    }

    public static UUID getSppUuid() {
        return sppUuid;
    }

    public static BluetoothAdapter getBluetoothAdapter(BluetoothService paramBluetoothService) {
        return paramBluetoothService.bluetoothAdapter;
    }

    public static DeviceConnectionState getState(BluetoothService paramBluetoothService) {
        return paramBluetoothService.state;
    }

    public static void startConnectedWith(BluetoothService bluetoothService, BluetoothSocket bluetoothSocket, BluetoothDevice bluetoothDevice) {
        bluetoothService.connected(bluetoothSocket, bluetoothDevice);
    }

    public static void connectionLostStatic(BluetoothService bluetoothService) {
        bluetoothService.connectionLost();
    }

    public static void connectionFailedStatic(BluetoothService bluetoothService) {
        bluetoothService.connectionFailed();
    }

    public static void startListeningStatic(BluetoothService bluetoothService) {
        bluetoothService.startListening();
    }

    public static ConnectThread setConnectThread(BluetoothService bluetoothService, ConnectThread connectThread) {
        bluetoothService.connectThread = connectThread;
        return connectThread;
    }

    public static Handler getHandler(BluetoothService bluetoothService) {
        return bluetoothService.handler;
    }

    public static void notifyDisconnectedStatic(BluetoothService bluetoothService) {
        bluetoothService.notifyDeviceDisconnected();
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see an
     * instance fully built by another thread.
     */
    public static BluetoothService getInstance() {
        if (instance == null) {
            synchronized (BluetoothService.class) {
                if (instance == null) {
                    instance = new BluetoothService();
                }
            }
        }
        return instance;
    }

    public void stop() {
        synchronized (this) {
            Logger.logInfo("BluetoothService", "stop");
            // State becomes NONE before the sockets are closed, so a ConnectedThread whose read
            // fails because of the close sees NONE and does not restart listening.
            setState(DeviceConnectionState.STATE_NONE);
            synchronized (this) {
                if (connectThread != null) {
                    connectThread.cancel();
                    connectThread = null;
                }
                if (connectedThread != null) {
                    connectedThread.cancel();
                    connectedThread = null;
                }
                if (acceptThread != null) {
                    acceptThread.cancel();
                    acceptThread = null;
                }
            }
        }
    }

    /**
     * Cancels every worker without changing state or logging. cancel only closes sockets, and each
     * thread then ends when its blocking call throws.
     */
    public final void stopThreads() {
        synchronized (this) {
            if (connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }
            if (connectedThread != null) {
                connectedThread.cancel();
                connectedThread = null;
            }
            if (acceptThread != null) {
                acceptThread.cancel();
                acceptThread = null;
            }
        }
    }

    public void write(byte[] out) {
        ConnectedThread r;
        synchronized (this) {
            // Writes are dropped silently unless the service is connected. The thread is copied
            // under the lock and written to outside it, so a blocking write does not hold the
            // service monitor.
            if (state != DeviceConnectionState.STATE_CONNECTED || connectedThread == null) {
                return;
            }
            r = connectedThread;
        }
        r.write(out);
    }

    public boolean cancelDiscovery() {
        return bluetoothAdapter.cancelDiscovery();
    }

    public void connectToAddress(String address) {
        connectToDevice(getRemoteDevice(address));
    }

    public final void connectionFailed() {
        // Moves to LISTEN and posts what code 6 but does not start an AcceptThread itself;
        // ConnectThread calls startListening right after this.
        setState(DeviceConnectionState.STATE_LISTEN);
        Message msg = handler.obtainMessage(6);
        handler.sendMessage(msg);
    }

    public final void notifyDeviceDisconnected() {
        Message msg = handler.obtainMessage(5);
        handler.sendMessage(msg);
    }

    public BluetoothDevice getRemoteDevice(String address) {
        return bluetoothAdapter.getRemoteDevice(address);
    }

    public Set<BluetoothDevice> getBondedDevices() {
        return bluetoothAdapter.getBondedDevices();
    }

    public DeviceConnectionState getState() {
        return state;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public final void connectionLost() {
        // Unlike connectionFailed, this drops all workers and ends in NONE, so nothing listens
        // until startListening is called again; it posts the same what code 6.
        stopThreads();
        setState(DeviceConnectionState.STATE_NONE);

        Message msg = handler.obtainMessage(6);
        handler.sendMessage(msg);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Set the current state of the connection.
     *
     * @param state DeviceConnectionState
     */
    public final void setState(DeviceConnectionState state) {
        this.state = state;
        // Message what 1 carries the new state's integer value in arg1, which
        // DeviceConnectionState.getState turns back into the enum.
        handler.obtainMessage(1, state.getValue(), -1).sendToTarget();
    }

    public final void connectToDevice(BluetoothDevice device) {
        Logger.logInfo("BluetoothService", "setupConnection to: " + device);
        // CONNECTING is set before the lock is taken. Any pending connect attempt and any live
        // connection are cancelled, but the AcceptThread keeps running, so an incoming connection
        // can still arrive while the outgoing attempt is made.
        setState(DeviceConnectionState.STATE_CONNECTING);
        synchronized (this) {
            if (state == DeviceConnectionState.STATE_CONNECTING && connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }
            if (connectedThread != null) {
                connectedThread.cancel();
                connectedThread = null;
            }
            connectThread = new ConnectThread(device);
            connectThread.start();
        }
    }

    /**
     * Called once a socket is open, from AcceptThread or ConnectThread. Every other worker is
     * cancelled, including the accept thread, whose server socket is closed, so only one link
     * remains. What code 4 is posted before the state becomes CONNECTED.
     */
    public final void connected(BluetoothSocket socket, BluetoothDevice device) {
        Logger.logInfo("BluetoothService", "setupReadWriteThread");
        synchronized (this) {
            if (connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }
            if (connectedThread != null) {
                connectedThread.cancel();
                connectedThread = null;
            }
            if (acceptThread != null) {
                acceptThread.cancel();
                acceptThread = null;
            }
            connectedThread = new ConnectedThread(socket);
            connectedThread.start();
        }
        Message msg = handler.obtainMessage(4);
        handler.sendMessage(msg);
        setState(DeviceConnectionState.STATE_CONNECTED);
    }

    public boolean startDiscovery() {
        return bluetoothAdapter.startDiscovery();
    }

    public final void startListening() {
        Logger.logInfo("BluetoothService", "startListening");
        synchronized (this) {
            if (connectThread != null) {
                connectThread.cancel();
                connectThread = null;
            }
            if (connectedThread != null) {
                connectedThread.cancel();
                connectedThread = null;
            }
            // An existing AcceptThread is kept rather than replaced, so repeated calls open only
            // one server socket.
            if (acceptThread == null) {
                acceptThread = new AcceptThread();
                acceptThread.start();
            }
        }
        setState(DeviceConnectionState.STATE_LISTEN);
    }

    /**
     * Waits on a server socket for incoming connections until the service becomes CONNECTED.
     */
    public class AcceptThread extends Thread {
        public final BluetoothServerSocket serverSocket;

        public AcceptThread() {
            // Use a temporary object that is later assigned to serverSocket,
            // because serverSocket is final.
            BluetoothServerSocket tmp = null;
            try {
                tmp = getBluetoothAdapter(BluetoothService.this).listenUsingRfcommWithServiceRecord("BTPrinter",
                        getSppUuid());
            } catch (IOException e) {
                Logger.logError("BluetoothDeviceManager", "Try-catch cause IOException.", e);
                Log.e("BluetoothService", "listen() failed", e);
            }
            // If listening fails, serverSocket stays null; run then never calls accept, finds a
            // null socket and reports the connection as lost, leaving the service in NONE.
            serverSocket = tmp;
        }

        public void run() {
            Logger.logInfo("BluetoothService", "BEGIN mAcceptThread" + this);
            setName("AcceptThread");
            BluetoothSocket socket = null;

            // Listen to the server socket if we're not connected
            while (BluetoothService.getState(BluetoothService.this) != DeviceConnectionState.STATE_CONNECTED) {
                Logger.logInfo("AcceptThread", "running......");
                try {
                    // This is a blocking call and will only return on a
                    // successful connection or an exception
                    if (serverSocket != null) {
                        socket = serverSocket.accept();
                    }
                } catch (IOException e) {
                    Logger.logError("BluetoothDeviceManager", "accept() failed", e);
                    synchronized (BluetoothService.this) {
                        // Clears the field only if no newer AcceptThread has replaced this one. A
                        // server socket closed by cancel also ends up here.
                        if (acceptThread == this) {
                            acceptThread = null;
                        }
                    }
                    break;
                }

                // If a connection was accepted
                if (socket != null) {
                    synchronized (BluetoothService.this) {
                        // The state is read under the monitor, so it cannot change between the
                        // check and the hand-off. connected then cancels this thread and sets
                        // CONNECTED, which ends the loop.
                        switch (BluetoothService.getState(BluetoothService.this)) {
                            case STATE_LISTEN:
                            case STATE_CONNECTING:
                                // Situation normal. Start the connected thread.
                                startConnectedWith(BluetoothService.this, socket, socket.getRemoteDevice());
                                break;
                            case STATE_NONE:
                            case STATE_CONNECTED:
                                // Either not ready or already connected. Terminate new socket.
                                try {
                                    socket.close();
                                } catch (IOException e) {
                                    Logger.logError("BluetoothDeviceManager", "Could not close unwanted socket", e);
                                }
                                break;
                        }
                    }
                } else {
                    // Reached when serverSocket is null, because accept either returns a socket or
                    // throws.
                    connectionLostStatic(BluetoothService.this);
                    break;
                }
            }
            Logger.logDebug("BluetoothService", "END mAcceptThread");
        }

        /**
         * Closing the server socket makes the blocking accept in run throw, which ends the loop.
         */
        public void cancel() {
            Logger.logInfo("BluetoothService", "cancel " + this);
            synchronized (BluetoothService.this) {
                try {
                    if (serverSocket != null) {
                        serverSocket.close();
                    }
                } catch (IOException e) {
                    Logger.logError("BluetoothDeviceManager", "close() of server failed", e);
                }
            }
        }
    }

    public class ConnectThread extends Thread {
        public final BluetoothSocket socket;
        public final BluetoothDevice device;

        public ConnectThread(BluetoothDevice device) {
            this.device = device;
            BluetoothSocket tmp = null;

            // Get a BluetoothSocket for a connection with the
            // given BluetoothDevice
            try {
                tmp = device.createRfcommSocketToServiceRecord(getSppUuid());
            } catch (IOException e) {
                Logger.logError("BluetoothDeviceManager", "create() failed", e);
            }
            // If the socket cannot be created it stays null, and connect in run then throws a
            // NullPointerException, which takes the same failure path as a refused connection.
            socket = tmp;
        }

        public void run() {
            try {
                Logger.logDebug("BluetoothDeviceManager", "BEGIN mConnectThread");
                setName("ConnectThread");

                // Cancel discovery before connecting
                getBluetoothAdapter(BluetoothService.this).cancelDiscovery();

                // Make a setupConnection to the BluetoothSocket
                try {
                    // This is a blocking call and will only return on a
                    // successful connection or an exception
                    socket.connect();
                } catch (Throwable t) {
                    Logger.logError("BluetoothDeviceManager", "Try-catch cause Throwable.", t);
                    synchronized (BluetoothService.this) {
                        // A thread that has been cancelled or replaced exits quietly, so it does
                        // not reset the state or restart listening over a newer attempt.
                        if (connectThread != this) {
                            return;
                        }
                    }
                    // The order is: report the failure (LISTEN plus what 6), close the failed
                    // socket, then start an AcceptThread so the service waits for incoming links.
                    connectionFailedStatic(BluetoothService.this);
                    // Close the socket
                    synchronized (BluetoothService.this) {
                        try {
                            socket.close();
                        } catch (Throwable e2) {
                            Logger.logError("BluetoothDeviceManager", "unable to close() socket during connection failure", e2);
                        }
                    }
                    // Start the service over to restart listening mode
                    BluetoothService.this.startListening();
                    return;
                }

                // Reset the ConnectThread because we're done
                synchronized (BluetoothService.this) {
                    // Clearing the field first keeps connected from cancelling this thread, which
                    // would close the socket that was just connected.
                    setConnectThread(BluetoothService.this, null);
                }

                // Start the connected thread
                startConnectedWith(BluetoothService.this, socket, device);
            } catch (Throwable tr2) {
                // Any other throwable, including one thrown inside connected, is only logged, and
                // the state is left as it was.
                tr2.printStackTrace();
                TrackLogger.error("BluetoothDeviceManager", tr2);
            }
        }

        public void cancel() {
            synchronized (BluetoothService.this) {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    Logger.logError("BluetoothDeviceManager", "close() of setupConnection socket failed", e);
                }
            }
        }
    }

    /**
     * Owns the open socket. run loops on reads, while write is reached from other threads through
     * BluetoothService.write.
     */
    public class ConnectedThread extends Thread {
        public final BluetoothSocket socket;
        public final InputStream inputStream;
        public final OutputStream outputStream;

        public ConnectedThread(final BluetoothSocket socket) {
            Logger.logInfo("BluetoothDeviceManager", "create ConnectedThread");

            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the BluetoothSocket input and output streams
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                Logger.logError("BluetoothDeviceManager", "temp sockets not created", e);
            }

            // If the streams cannot be obtained they stay null, and the first read in run throws,
            // which sends the thread down its disconnect path.
            inputStream = tmpIn;
            outputStream = tmpOut;
        }

        @Override
        public void run() {
            Logger.logInfo("ConnectedThread", "running......");
            Logger.logDebug("BluetoothDeviceManager", "BEGIN mConnectedThread");
            try {
                while (true) {
                    // A new buffer is made for each read, so the array given to the handler is not
                    // overwritten by the next read. The receiver must use only the first arg1
                    // bytes: a 10-byte read posts what 2 with arg1 10 and a 256-byte array.
                    byte[] buf = new byte[256];
                    int bytes = inputStream.read(buf);
                    if (bytes > 0) {
                        Message msg = getHandler(BluetoothService.this).obtainMessage(2, bytes, -1, buf);
                        msg.sendToTarget();
                    } else {
                        // Reached when read returns -1 at end of stream.
                        Logger.logDebug("BluetoothDeviceManager", "disconnected");
                        notifyDisconnectedStatic(BluetoothService.this);
                        // Listening restarts unless the state is NONE, set by stop or
                        // connectionLost, or CONNECTING, set by connectToDevice for a new outgoing
                        // attempt.
                        if ((BluetoothService.getState(BluetoothService.this) != DeviceConnectionState.STATE_NONE) && (BluetoothService.getState(BluetoothService.this) != DeviceConnectionState.STATE_CONNECTING)) {
                            Logger.logDebug("BluetoothDeviceManager", "disconnected");
                            startListeningStatic(BluetoothService.this);
                        }
                        break;
                    }
                }
            } catch (Throwable e) {
                Logger.logError("BluetoothDeviceManager", "disconnected", e);
                notifyDisconnectedStatic(BluetoothService.this);
                // Follows the same rule as a clean end of stream; a socket closed by cancel lands
                // here.
                if (BluetoothService.getState(BluetoothService.this) != DeviceConnectionState.STATE_NONE && (BluetoothService.getState(BluetoothService.this) != DeviceConnectionState.STATE_CONNECTING)) {
                    startListeningStatic(BluetoothService.this);
                }
            }
        }

        /**
         * Write to the connected OutputStream.
         *
         * @param buf The bytes to write
         */
        public void write(byte[] buf) {
            try {
                // On success the same array is posted with what 3, so callers should not change it
                // while the handler may still read it.
                outputStream.write(buf);
                // Report the sent bytes to the handler
                BluetoothService.getHandler(BluetoothService.this).obtainMessage(3, -1, -1, buf).sendToTarget();
            } catch (IOException e) {
                // A failed write posts what 7 and logs, but leaves the state and this thread
                // unchanged.
                Message msg = BluetoothService.getHandler(BluetoothService.this).obtainMessage(7, -1, -1);
                msg.sendToTarget();
                Logger.logError("BluetoothDeviceManager", "Exception during write", e);
            }
        }

        /**
         * Close the RFComm/BT socket.
         */
        public void cancel() {
            synchronized (BluetoothService.this) {
                try {
                    // Closing the socket makes the blocking read in run throw, which ends that
                    // thread.
                    socket.close();
                } catch (IOException e) {
                    Logger.logError("BluetoothDeviceManager", "close() of setupConnection socket failed", e);
                }
            }
        }
    }
}
