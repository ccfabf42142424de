/*
 * Base of the outgoing request types. Each instance holds an ApiRequest whose request id is
 * stamped into the message and passed to NetworkManager. send hands off to doSend, which takes one
 * of two paths: for a ProtoRequest it serializes the built message under its request type, and
 * otherwise it sends the packet from buildPacket.
 */
package com.dalveren.app.network.request;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ApiRequest;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.util.CommandNames;
import com.squareup.wire.Message;

abstract public class BaseRequest {

    /**
     * Either a fresh instance from the no-arg constructor or one passed in by the caller.
     * Subclasses read the request id from it.
     */
    public final ApiRequest networkHandler;

    public BaseRequest() {
        networkHandler = new ApiRequest();
    }

    public BaseRequest(ApiRequest networkHandler) {
        this.networkHandler = networkHandler;
    }

    public ApiRequest getNetworkHandler() {
        return networkHandler;
    }

    public void register() {
        // Adds this request to RequestRegistry. Subclasses call it before send when they need it.
        RequestRegistry.getInstance().putRequest(this);
    }

    public final void send() {
        // Final, so subclasses that add steps around sending override doSend instead.
        doSend();
    }

    public void doSend() {
        if (this instanceof ProtoRequest) {
            ProtoRequest protoBase = (ProtoRequest) this;
            Message message = protoBase.buildMessage();
            DataPacket packet = new DataPacket(protoBase.getRequestType(), message.toByteArray());
            String cmdName = CommandNames.INSTANCE.cmdName(packet.getCommand());
            NetworkManager.getInstance().sendPacket(packet, cmdName, getNetworkHandler().getRequestId(), message);
        } else {
            // The default buildPacket returns null. A subclass that neither implements
            // ProtoRequest nor overrides buildPacket therefore sends nothing.
            DataPacket packet = buildPacket();
            if (packet != null) {
                String cmdName = CommandNames.INSTANCE.cmdName(packet.getCommand());
                NetworkManager.getInstance().sendPacket(packet, cmdName, getNetworkHandler().getRequestId(), null);
            }
        }
    }

    @Deprecated
    public DataPacket buildPacket() {
        return null;
    }

}
