/*
 * Reads framed packets from an input stream and wraps each one as a LegacyTcpRequest. A frame is a
 * 4-byte little-endian length, then one command byte, then length minus one body bytes; the
 * command selects a ProtoParser processor that may decode the body into a named message.
 * setInputStream must be called before readPacket, and every failure is logged and rethrown as
 * ConnectionDroppedException.
 */
package com.dalveren.app.network.tcp.legacy;

import android.util.Pair;

import com.beetalklib.network.helper.ErrorLogger;
import com.beetalklib.network.tcp.DataPacket;
import com.ixtefen.tcpcore.TCPMessage;
import com.ixtefen.tcpcore.PacketReader;
import com.ixtefen.tcpcore.exception.ConnectionDroppedException;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.compat.ParsedProcessor;
import com.squareup.wire.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LegacyTcpReader implements PacketReader {

    public InputStream inputStream;

    @Override
    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public TCPMessage readPacket() throws ConnectionDroppedException {
        try {
            // The length covers the command byte plus the body, so a value of 5 means one command
            // byte and four body bytes.
            int len = parseLength(readFully(4));
            if (len < 1) {
                throw new IOException("invalid packet length: " + len);
            }
            byte[] type = readFully(1);
            byte[] body = readFully(len - 1);
            // The & 0xFF makes the command unsigned, so byte 0x90 becomes 144 rather than -112.
            DataPacket packet = new DataPacket(type[0] & 0xFF, body);

            LegacyTcpRequest request = null;
            ParsedProcessor processor = ProtoParser.getProcessor(type[0] & 0xFF);
            if (processor != null) {
                try {
                    // An IOException while parsing is swallowed and request stays null, so the raw
                    // packet form below is returned instead.
                    Pair<String, Message> pair = processor.parse(body);
                    if (pair != null) {
                        request = new LegacyTcpRequest(pair.first, pair.second, packet);
                    }
                } catch (IOException ignored) {
                }
            }

            return request == null ? new LegacyTcpRequest(packet) : request;

        } catch (Exception e) {
            ErrorLogger.log(e);
            throw new ConnectionDroppedException(e);
        }
    }

    // little-endian 4-byte length
    public final int parseLength(byte[] b) {
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    public final byte[] readFully(int len) throws Exception {
        if (len == 0) {
            // Zero bytes gives null rather than an empty array, so a length of 1 produces a null
            // body.
            return null;
        }
        if (len < 0) {
            throw new IOException("invalid read length: " + len);
        }

        // grow the buffer with the bytes actually received instead of trusting the declared length
        int chunkSize = Math.min(len, 8192);
        ByteArrayOutputStream content = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];

        while (len > 0) {
            int n = inputStream.read(chunk, 0, Math.min(len, chunk.length));
            // If the stream ends before len bytes arrive, null is returned and the bytes already
            // read are dropped.
            if (n <= 0) return null;
            content.write(chunk, 0, n);
            len -= n;
        }
        return content.toByteArray();
    }
}
