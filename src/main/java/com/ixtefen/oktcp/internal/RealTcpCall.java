package com.ixtefen.oktcp.internal;

import com.ixtefen.oktcp.TcpCall;
import com.ixtefen.oktcp.TcpErrorInfo;
import com.ixtefen.oktcp.TcpHandler;
import com.ixtefen.oktcp.TcpRequest;
import com.ixtefen.tcpcore.TCPCore;
import com.ixtefen.tcpcore.TCPMessage;
import com.ixtefen.tcpcore.exception.TCPError;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the handlers over the request, sends it and waits for the reply with the same id until the
 * request's timeout; the outcome runs through the handlers again and then reaches the listeners.
 * Everything runs on the client's scheduler.
 */
public final class RealTcpCall implements TcpCall {
    private final TCPCore core;
    private final TcpRequest request;
    private final CallbackDispatcher sender;
    private final ScheduledExecutorService scheduler;
    private final List<TcpHandler> handlers;
    private RequestEnvelope envelope;
    private ScheduledFuture<?> timeoutTask;
    private boolean finished;

    public RealTcpCall(TCPCore core, TcpRequest request, CallbackDispatcher sender,
                       ScheduledExecutorService scheduler, List<TcpHandler> handlers) {
        this.core = core;
        this.request = request;
        this.sender = sender;
        this.scheduler = scheduler;
        this.handlers = handlers;
    }

    @Override
    public void enqueue() {
        scheduler.execute(() -> {
            RequestEnvelope env = new RequestEnvelope(request);
            for (TcpHandler handler : handlers) {
                env = handler.interceptRequest(env);
            }
            envelope = env;
            TcpRequest sent = env.request();
            String id = sent.getRequestId();
            sender.register(id, this);
            if (!core.send(sent.getMessage())) {
                sender.unregister(id, this);
                finish(new TcpErrorInfo(sent.getMessage(), TCPError.SENDING_FAILED));
                return;
            }
            timeoutTask = scheduler.schedule(() -> {
                if (sender.unregister(id, this)) {
                    finish(new TcpErrorInfo(sent.getMessage(), TCPError.TIMEOUT));
                }
            }, sent.getTimeout(), TimeUnit.MILLISECONDS);
        });
    }

    void onResponse(TCPMessage message) {
        finish(new TcpErrorInfo(message));
    }

    void onFailure(TCPError error) {
        finish(new TcpErrorInfo(envelope.request().getMessage(), error));
    }

    private void finish(TcpErrorInfo info) {
        if (finished) {
            return;
        }
        finished = true;
        if (timeoutTask != null) {
            timeoutTask.cancel(false);
        }
        ResponseEnvelope response = new ResponseEnvelope(envelope, info);
        for (TcpHandler handler : handlers) {
            response = handler.interceptResponse(response);
        }
        sender.deliver(response.response());
    }
}
