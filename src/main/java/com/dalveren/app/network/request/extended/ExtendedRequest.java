package com.dalveren.app.network.request.extended;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.util.CommandNames;
import com.squareup.wire.Message;

/**
 * A request to an extended service: sent as command 255, its body starts with the server id and
 * the command, then the message.
 */
public abstract class ExtendedRequest extends BaseRequest {

    public static final int EXTENDED_COMMAND = 255;

    public abstract int getCommand();

    public abstract int getServerId();

    public abstract Message buildMessage();

    public int getRequestType() {
        return EXTENDED_COMMAND;
    }

    @Override
    public void doSend() {
        Message message = buildMessage();
        byte[] body = message.toByteArray();
        byte[] data = new byte[body.length + 2];
        data[0] = (byte) getServerId();
        data[1] = (byte) getCommand();
        System.arraycopy(body, 0, data, 2, body.length);
        DataPacket packet = new DataPacket(EXTENDED_COMMAND, data);
        NetworkManager.getInstance().sendPacket(packet, CommandNames.INSTANCE.cmdName(packet.getCommand()),
                getNetworkHandler().getRequestId(), message);
    }
}
