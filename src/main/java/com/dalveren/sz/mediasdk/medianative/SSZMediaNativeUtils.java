/*
 * Scales PCM samples in place by a volume in percent (100 leaves them unchanged). The sample
 * format is the volume-filter index of AudioFormatUtils: 0 for 8-bit unsigned, 3 for float,
 * 16-bit little-endian otherwise. PCM held at a native address (handed out by the ffmpeg decoder)
 * is scaled by the native media library that decoder runs in (FfmpegLibrary).
 */
package com.dalveren.sz.mediasdk.medianative;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SSZMediaNativeUtils {

    private SSZMediaNativeUtils() {
    }

    public static void directBufferSetVolume(ByteBuffer buffer, int offset, int size, int volume, int format) {
        float gain = volume / 100f;
        ByteBuffer b = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int end = offset + size;
        if (format == 0) {
            for (int i = offset; i < end; i++) {
                int v = Math.round(((b.get(i) & 0xFF) - 128) * gain);
                b.put(i, (byte) (Math.max(-128, Math.min(127, v)) + 128));
            }
        } else if (format == 3) {
            for (int i = offset; i + 4 <= end; i += 4) {
                b.putFloat(i, Math.max(-1f, Math.min(1f, b.getFloat(i) * gain)));
            }
        } else {
            for (int i = offset; i + 2 <= end; i += 2) {
                int v = Math.round(b.getShort(i) * gain);
                b.putShort(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v)));
            }
        }
    }

    public static native void directAddressSetVolume(long address, int size, int volume, int format);
}
