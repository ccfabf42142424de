/*
 * Maps audio formats to what the native audio code takes: the sample-format index of the mixer
 * and the volume filter (0 for 8-bit, 1 for 16-bit, 3 for float PCM, 16-bit otherwise), and a
 * MIME type to the ffmpeg decoder name.
 */
package com.dalveren.sz.mediaplayer.utils;

import android.media.AudioFormat;
import android.text.TextUtils;

public final class AudioFormatUtils {

    private AudioFormatUtils() {
    }

    /** Sample-format index of a PCM encoding (AudioFormat / exoplayer C.ENCODING_PCM_* values). */
    public static int toMixerFormat(int encoding) {
        if (encoding == AudioFormat.ENCODING_PCM_8BIT) {
            return 0;
        } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
            return 3;
        }
        return 1;
    }

    public static int pcmToMixerFormat(int encoding) {
        return toMixerFormat(encoding);
    }

    public static int toVolumeFormat(int encoding) {
        return toMixerFormat(encoding);
    }

    public static int pcmToVolumeFormat(int encoding) {
        return toMixerFormat(encoding);
    }

    /** The ffmpeg decoder for a MIME type: mp3 or aac; "" when there is none. */
    public static String toFfmpegCodecName(String mime) {
        if ("audio/mpeg".equals(mime)) {
            return "mp3";
        } else if ("audio/mp4a-latm".equals(mime)) {
            return "aac";
        }
        return "";
    }

    /** Whether the ffmpeg decoder takes this MIME type (the PCM encoding of the output is free). */
    public static boolean supportsFormat(String mime, int pcmEncoding) {
        return !TextUtils.isEmpty(toFfmpegCodecName(mime));
    }
}
