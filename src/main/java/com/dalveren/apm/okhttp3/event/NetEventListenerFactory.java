package com.dalveren.apm.okhttp3.event;

import com.dalveren.apm.base.api.net.UrlSplitResolver;
import com.dalveren.apm.okhttp3.process.NetProcessManager;

import okhttp3.Call;
import okhttp3.EventListener;

public final class NetEventListenerFactory implements EventListener.Factory {

    public final NetProcessManager processManager;
    public final UrlSplitResolver reporter;
    public final EventListener.Factory delegate;

    public NetEventListenerFactory(
            NetProcessManager processManager,
            UrlSplitResolver reporter,
            EventListener.Factory delegate) {
        this.processManager = processManager;
        this.reporter = reporter;
        this.delegate = delegate;
    }

    /**
     * Each call creates a set of listeners for events from that call. This may be step within the HTTP request
     * and response such as DNS lookups, or lifecycle events such as a call being canceled.
     */
    @Override
    public EventListener create(Call call) {
        // One listener is built per call. It receives the delegate's listener for the same call,
        // or null when no delegate is set.
        return new NetEventListener(
                this.processManager, this.reporter,
                this.delegate != null ? this.delegate.create(call) : null
        );
    }
}
