package com.dalveren.sz.mediaplayer.renders.audio;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Where an AudioWorker delivers its decoded PCM: as a direct buffer (MediaCodec path) or as a
 * native address (FFmpeg path), tagged with the worker's input id and its PCM volume format.
 */
public interface AudioMixInput {
    void onPcmBuffer(ByteBuffer buf, MediaCodec.BufferInfo info, int inputId, int pcmEncoding);

    void onPcmAddress(long nativeHandle, int numBytes, long timestamp, int inputId, int pcmEncoding);
}
