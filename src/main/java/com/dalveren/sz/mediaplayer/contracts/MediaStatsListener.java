/*
 * Receives what the renderers and the player see while playing: the samples fed to the decoders,
 * format changes, rendered frames and the player's state changes. The renderers' own lifecycle
 * events (started, stopped, disabled, reset, dropped frames, audio position) may be ignored.
 */
package com.dalveren.sz.mediaplayer.contracts;

import com.google.android.exoplayer2.Format;

import java.nio.ByteBuffer;

public interface MediaStatsListener {
    void onVideoSample(ByteBuffer data, long timeUs, boolean keyFrame);

    void onAudioSample(ByteBuffer data, long timeUs);

    void onAudioFormatChanged(Format format);

    void onVideoFormatChanged(Format format);

    void onVideoFrame(long presentationTimeUs);

    void onPrepared();

    void onPlay();

    void onPause();

    void onRelease();

    void onBufferingStarted();

    void onBufferingEnded();

    void onSeekStarted();

    void onSeekEnded();

    void onRebuffer();

    void onDecoderInit(long elapsedUs);

    default void onVideoStarted() {
    }

    default void onVideoStopped() {
    }

    default void onVideoDisabled() {
    }

    default void onVideoReset() {
    }

    default void onVideoFrameDropped() {
    }

    default void onAudioStarted() {
    }

    default void onAudioStopped() {
    }

    default void onAudioDisabled() {
    }

    default void onAudioPosition(long positionUs) {
    }

    default void onRendererStarted() {
    }

    default void onRendererStopped() {
    }

    default void onRendererDisabled() {
    }

    default void onRendererReset() {
    }

    default void onOutputBufferProcessed(long positionUs) {
    }
}
