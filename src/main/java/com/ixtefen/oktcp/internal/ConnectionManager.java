package com.ixtefen.oktcp.internal;

import com.ixtefen.oktcp.ConnectionListener;
import com.ixtefen.oktcp.TcpClient;
import com.ixtefen.tcpcore.exception.TCPError;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Reopens the connection after each disconnect while enabled, waiting longer after each failed
 * attempt (0, 1, 2, 4 ... up to 32 seconds).
 */
public final class ConnectionManager {
    private static final long BASE_DELAY_MS = 1000;
    private static final int MAX_SHIFT = 5;

    private final TcpClient client;
    private final ConnectionListener listener;
    private final ScheduledExecutorService scheduler;
    private volatile boolean enabled = true;
    private volatile boolean reconnecting;
    private int attempts;

    public ConnectionManager(TcpClient client, ConnectionListener listener, ScheduledExecutorService scheduler) {
        this.client = client;
        this.listener = listener;
        this.scheduler = scheduler;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public void onConnected() {
        attempts = 0;
    }

    public void onDisconnected(TCPError error) {
        if (!enabled || reconnecting) {
            return;
        }
        reconnecting = true;
        long delay = attempts == 0 ? 0 : BASE_DELAY_MS << Math.min(attempts - 1, MAX_SHIFT);
        attempts++;
        scheduler.schedule(() -> {
            reconnecting = false;
            if (enabled) {
                client.core.connect();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }
}
