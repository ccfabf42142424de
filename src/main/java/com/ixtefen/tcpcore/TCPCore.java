package com.ixtefen.tcpcore;

import com.ixtefen.tcpcore.exception.ConnectionDroppedException;
import com.ixtefen.tcpcore.exception.TCPError;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * One socket at a time: connect() opens it on a reader thread that hands every packet read to the
 * callback; send() writes a message's bytes. While paused no connection is opened.
 */
public class TCPCore {

    /**
     * Receives what the reader thread produces.
     */
    public interface Callback {
        void onConnected();

        void onMessage(TCPMessage message);

        void handleDisconnect(TCPError error, boolean failPending);
    }

    private final TCPConnectionListener listener;
    private final TCPConnectionFactory connectionFactory;
    private final Callback callback;
    private volatile Socket socket;
    private volatile boolean connecting;
    private volatile boolean paused;

    TCPCore(Builder builder) {
        this.listener = builder.listener;
        this.connectionFactory = builder.connectionFactory;
        this.callback = builder.callback;
    }

    public boolean isConnected() {
        return socket != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public synchronized void connect() {
        if (paused || connecting || socket != null) {
            return;
        }
        connecting = true;
        Thread thread = new Thread(this::run, "tcpcore-reader");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Closes the current socket without reporting a disconnect.
     */
    public synchronized void pause() {
        paused = true;
        Socket s = socket;
        socket = null;
        close(s);
    }

    public synchronized void resume() {
        paused = false;
    }

    /**
     * Returns false when there is no connection or the write fails; a failed write drops the
     * connection.
     */
    public boolean send(TCPMessage message) {
        Socket s = socket;
        if (s == null) {
            return false;
        }
        try {
            synchronized (s) {
                OutputStream out = s.getOutputStream();
                out.write(message.toByteArray());
                out.flush();
            }
            return true;
        } catch (IOException e) {
            drop(s, TCPError.SOCKET_ERROR);
            return false;
        }
    }

    private void run() {
        Socket s;
        PacketReader reader;
        try {
            s = connectionFactory.createSocket();
            reader = connectionFactory.createReader();
            reader.setInputStream(s.getInputStream());
        } catch (UnknownHostException e) {
            failConnect(TCPError.UNKNOWN_HOST);
            return;
        } catch (SocketTimeoutException e) {
            failConnect(TCPError.TIMEOUT);
            return;
        } catch (IOException e) {
            failConnect(TCPError.SOCKET_ERROR);
            return;
        }
        synchronized (this) {
            connecting = false;
            if (paused) {
                close(s);
                return;
            }
            socket = s;
        }
        listener.onConnected();
        callback.onConnected();
        try {
            while (socket == s) {
                TCPMessage message = reader.readPacket();
                if (message != null) {
                    callback.onMessage(message);
                }
            }
        } catch (ConnectionDroppedException e) {
            drop(s, TCPError.CONNECTION_DROPPED);
        }
    }

    private void failConnect(TCPError error) {
        connecting = false;
        listener.onConnectionError(error);
        callback.handleDisconnect(error, true);
    }

    /**
     * Reports the drop only for the current socket, so a paused or replaced one stays quiet.
     */
    private void drop(Socket s, TCPError error) {
        synchronized (this) {
            if (socket != s) {
                return;
            }
            socket = null;
        }
        close(s);
        listener.onConnectionError(error);
        callback.handleDisconnect(error, true);
    }

    private static void close(Socket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    public static final class Builder {
        TCPConnectionListener listener;
        TCPConnectionFactory connectionFactory;
        Callback callback;

        public Builder setListener(TCPConnectionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setConnectionFactory(TCPConnectionFactory connectionFactory) {
            this.connectionFactory = connectionFactory;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public TCPCore build() {
            return new TCPCore(this);
        }
    }
}
