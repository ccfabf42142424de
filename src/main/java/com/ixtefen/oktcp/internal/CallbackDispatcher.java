package com.ixtefen.oktcp.internal;

import com.ixtefen.oktcp.TcpErrorInfo;
import com.ixtefen.oktcp.TcpEventListener;
import com.ixtefen.oktcp.TcpListener;
import com.ixtefen.tcpcore.TCPCore;
import com.ixtefen.tcpcore.TCPMessage;
import com.ixtefen.tcpcore.exception.TCPError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Moves what the core reads onto the client's scheduler: a packet whose id a call waits for goes
 * to that call, any other packet is a push for the event listeners; every outcome ends with the
 * listeners.
 */
public final class CallbackDispatcher implements TCPCore.Callback {
    private final ScheduledExecutorService scheduler;
    private final List<TcpEventListener> eventListeners;
    private final List<TcpListener> listeners;
    private final ConnectionManager connectionManager;
    private final Map<String, RealTcpCall> pending = new HashMap<>();

    public CallbackDispatcher(ScheduledExecutorService scheduler, List<TcpEventListener> eventListeners,
                              List<TcpListener> listeners, ConnectionManager connectionManager) {
        this.scheduler = scheduler;
        this.eventListeners = eventListeners;
        this.listeners = listeners;
        this.connectionManager = connectionManager;
    }

    /** Runs on the scheduler. */
    void register(String requestId, RealTcpCall call) {
        pending.put(requestId, call);
    }

    /** Runs on the scheduler; true when the call was still waiting. */
    boolean unregister(String requestId, RealTcpCall call) {
        if (pending.get(requestId) != call) {
            return false;
        }
        pending.remove(requestId);
        return true;
    }

    void deliver(TcpErrorInfo info) {
        for (TcpListener listener : listeners) {
            listener.onReceive(info);
        }
    }

    @Override
    public void onConnected() {
        scheduler.execute(connectionManager::onConnected);
    }

    @Override
    public void onMessage(TCPMessage message) {
        scheduler.execute(() -> {
            String id = message.getRequestId();
            RealTcpCall call = id == null ? null : pending.remove(id);
            if (call != null) {
                call.onResponse(message);
                return;
            }
            PushEnvelope envelope = new PushEnvelope(new TcpErrorInfo(message));
            for (TcpEventListener listener : eventListeners) {
                envelope = listener.onPushReceived(envelope);
            }
            deliver(envelope.response());
        });
    }

    /**
     * With failPending, every waiting call ends with the error; then the manager may reconnect.
     */
    @Override
    public void handleDisconnect(TCPError error, boolean failPending) {
        scheduler.execute(() -> {
            if (failPending) {
                List<RealTcpCall> calls = new ArrayList<>(pending.values());
                pending.clear();
                for (RealTcpCall call : calls) {
                    call.onFailure(error);
                }
            }
            connectionManager.onDisconnected(error);
        });
    }
}
