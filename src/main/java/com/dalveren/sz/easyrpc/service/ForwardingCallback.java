package com.dalveren.sz.easyrpc.service;

/**
 * A callback which hands its invocation, together with the original message
 * and callback id, to
 * {@link RpcDispatcher#dispatchCallback(RemoteMessage, int, RemoteMessage)}.
 */
public final class ForwardingCallback implements RemoteCallback {

    public final int callbackId;

    public final RpcDispatcher dispatcher;

    public final RemoteMessage message;

    public ForwardingCallback(RpcDispatcher dispatcher, RemoteMessage message, int callbackId) {
        this.dispatcher = dispatcher;
        this.message = message;
        this.callbackId = callbackId;
    }

    @Override
    public boolean isStick() {
        return StickHelper.canStick(this);
    }

    @Override
    public final void onRemoteCall(RemoteMessage response) {
        this.dispatcher.dispatchCallback(this.message, callbackId, response);
    }
}
