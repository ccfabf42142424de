/*
 * Holds one received DataPacket together with an optional decoded message and its id. The
 * one-argument constructor is used when nothing was decoded: the id becomes the packet's toString
 * and the message is null, so callers of getMessage must handle null.
 */
package com.dalveren.app.network.tcp.legacy;

import com.beetalklib.network.tcp.DataPacket;
import com.google.android.gms.common.util.Base64Utils;
import com.dalveren.app.network.tcp.TcpPacket;
import com.squareup.wire.Message;

public class LegacyTcpRequest implements TcpPacket {

    public final String requestId;
    public final Message message;
    public final DataPacket packet;

    public LegacyTcpRequest(DataPacket packet) {
        this.packet = packet;
        this.requestId = packet.toString();
        this.message = null;
    }

    public LegacyTcpRequest(String requestId, Message message, DataPacket packet) {
        this.requestId = requestId;
        this.message = message;
        this.packet = packet;
    }

    @Override
    public String getPacketString() {
        return getPacketDescription();
    }

    @Override
    public DataPacket getPacket() {
        return packet;
    }

    @Override
    public Message getMessage() {
        return message;
    }

    @Override
    public String getPacketDescription() {
        // Prints the command number and the body as Base64, which keeps binary bodies printable in
        // logs; getPacketString returns this same text.
        return packet.getCommand() + ", " + Base64Utils.encode(packet.getData());
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public byte[] toByteArray() {
        return packet.toByteArray();
    }
}
