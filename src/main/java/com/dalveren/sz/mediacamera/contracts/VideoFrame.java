package com.dalveren.sz.mediacamera.contracts;

import java.nio.ByteBuffer;

/**
 * A rendered frame handed to a consumer: length bytes of buffer from offset, taken at
 * timestampMs (elapsed realtime), in pixel format format (an ImageFormat number, -1 when
 * unknown). type tells what the buffer holds (2 = packed YUV planes read back from the GPU).
 */
public class VideoFrame {
    public final int type;
    public final ByteBuffer buffer;
    public final int offset;
    public final int length;
    public final long timestampMs;
    public final int format;

    public VideoFrame(int type, ByteBuffer buffer, int offset, int length, long timestampMs, int format) {
        this.type = type;
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
        this.timestampMs = timestampMs;
        this.format = format;
    }
}
