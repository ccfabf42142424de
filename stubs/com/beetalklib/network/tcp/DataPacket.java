package com.beetalklib.network.tcp;

/**
 * Stand-in for the beetalklib TCP client library's packet (no registry serves the library): one
 * command number and its body. On the wire a packet is a 4-byte little-endian length (body length
 * plus one), the command byte and the body, the frame LegacyTcpReader reads back.
 */
public class DataPacket {

    private final int command;
    private final byte[] data;

    public DataPacket(int command, byte[] data) {
        this.command = command;
        this.data = data;
    }

    public int getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toByteArray() {
        int bodyLength = data == null ? 0 : data.length;
        int length = bodyLength + 1;
        byte[] out = new byte[4 + length];
        out[0] = (byte) (length & 0xFF);
        out[1] = (byte) ((length >> 8) & 0xFF);
        out[2] = (byte) ((length >> 16) & 0xFF);
        out[3] = (byte) ((length >> 24) & 0xFF);
        out[4] = (byte) command;
        if (bodyLength > 0) {
            System.arraycopy(data, 0, out, 5, bodyLength);
        }
        return out;
    }
}
