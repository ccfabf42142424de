/*
 * Plays audio through an FFmpeg-backed decoder inside ExoPlayer's decoder audio renderer, and
 * passes lifecycle events and the playback position to an optional MediaStatsListener.
 * supportsFormatInternal accepts a format based on whether the library is available, whether
 * AudioFormatUtils accepts it and whether the audio sink takes the PCM that would come out.
 * createDecoder runs the same multi-channel test again when it builds the decoder, and keeps the
 * decoder in a field that getOutputFormat reads later. The output format can only be built after a
 * decoder exists. Each listener callback runs after the base class has handled the event.
 */
package com.dalveren.sz.mediaplayer.renders.audio;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.DecoderAudioRenderer;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.sz.mediaplayer.contracts.MediaStatsListener;
import com.dalveren.sz.mediaplayer.exception.SSZMediaAudioDecoderException;
import com.dalveren.sz.mediaplayer.utils.AudioFormatUtils;

import java.util.ArrayList;

public final class FfmpegAudioRenderer extends DecoderAudioRenderer<FfmpegAudioDecoder> {
    /**
     * Set from the constructor's enableFloatOutput flag. When it is false,
     * supportsMultiChannelOutput always returns false, so support rests only on the second test in
     * supportsAudioFormat.
     */
    public final boolean allowMultiChannel;
    /**
     * Holds the last decoder built by createDecoder. It is null until the first call, and
     * getOutputFormat asserts that it is set.
     */
    @Nullable
    public FfmpegAudioDecoder decoder;

    /**
     * Optional. Every callback below checks it for null, so passing null turns the notifications
     * off.
     */
    public MediaStatsListener playbackCallback = null;

    public FfmpegAudioRenderer(MediaStatsListener programChangeListener, @Nullable Handler eventHandler, @Nullable AudioRendererEventListener eventListener, AudioProcessor... audioProcessors) {
        // Builds a DefaultAudioSink with null audio capabilities and the given processors, and
        // passes false for enableFloatOutput.
        this(programChangeListener, eventHandler, eventListener, new DefaultAudioSink((AudioCapabilities)null, audioProcessors), false);
    }

    public FfmpegAudioRenderer(MediaStatsListener programChangeListener, @Nullable Handler eventHandler, @Nullable AudioRendererEventListener eventListener, AudioSink audioSink, boolean enableFloatOutput) {
        // ExoPlayer 2.14 takes DRM from the media source, not from the renderer.
        super(eventHandler, eventListener, audioSink);
        this.allowMultiChannel = enableFloatOutput;
        this.playbackCallback = programChangeListener;
    }

    @Override
    public String getName() {
        return "FfmpegAudioRenderer";
    }

    @Override
    public final int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        return 8;
    }

    @Override
    public int supportsFormatInternal(Format format) {
        // A format with no sample MIME type fails here, before any other check runs.
        Assertions.checkNotNull(format.sampleMimeType);
        // The checks run in order: library missing, then rejected by AudioFormatUtils, then sink
        // support. The first one that matches decides the result.
        if (!FfmpegLibrary.isAvailable()) {
            return 0;
        } else if (!AudioFormatUtils.supportsFormat(format.sampleMimeType, format.pcmEncoding)) {
            return 1;
        } else if (this.supportsAudioFormat(format)) {
                // Once the sink can take the output, a format that carries an exoMediaCryptoType
                // reports a different level from one that does not.
                return format.exoMediaCryptoType != null ? 2 : 4;
        } else {
            return 1;
        }
    }

    @Override
    public void onStarted() {
        super.onStarted();
        if (this.playbackCallback != null) {
            this.playbackCallback.onAudioStarted();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        if (this.playbackCallback != null) {
            this.playbackCallback.onAudioStopped();
        }
    }

    @Override
    public void onDisabled() {
        super.onDisabled();
        if (this.playbackCallback != null) {
            this.playbackCallback.onAudioDisabled();
        }
    }

    public final boolean supportsAudioFormat(Format format) {
        // Accepted if multi-channel output applies. Otherwise the sink must take PCM built with
        // encoding argument 2 and the format's own channel count and rate. For example, a
        // 2-channel 48000 Hz format is tested as 2 channels at 48000 Hz.
        return this.supportsMultiChannelOutput(format) || this.sinkSupportsFormat(Util.getPcmFormat(2, format.channelCount, format.sampleRate));
    }

    public final boolean supportsMultiChannelOutput(Format format) {
        Assertions.checkNotNull(format.sampleMimeType);
        // Needs both the flag and sink support for PCM built with encoding argument 4. If either
        // is missing, the else branch returns false.
        if (this.allowMultiChannel && this.sinkSupportsFormat(Util.getPcmFormat(4, format.channelCount, format.sampleRate))) {
            String mimeType = format.sampleMimeType;
            // After this switch, audio/ac3 is refused, audio/raw passes only for the three
            // pcmEncoding values listed, and any other MIME type reaches the final return true.
            switch(mimeType) {
                case "audio/ac3":
                    return false;
                case "audio/raw":
                    // The raw case has no break, so an allowed encoding drops out of the switch
                    // and reaches return true.
                    if (format.pcmEncoding != Integer.MIN_VALUE && format.pcmEncoding != 1073741824 && format.pcmEncoding != 4) {
                        return false;
                    }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public FfmpegAudioDecoder createDecoder(Format format, @Nullable ExoMediaCrypto mediaCrypto) throws SSZMediaAudioDecoderException {
        // A maxInputSize of -1 means the format gives no size, so 5760 bytes is used instead.
        int maxInputBufferSize = format.maxInputSize != -1 ? format.maxInputSize : 5760;
        // Uses 16 input and 16 output buffers. The same multi-channel test used for format support
        // is passed in, together with the listener.
        this.decoder = new FfmpegAudioDecoder(16, 16, maxInputBufferSize, format, this.supportsMultiChannelOutput(format), this.playbackCallback);
        return this.decoder;
    }

    @Override
    public Format getOutputFormat(FfmpegAudioDecoder decoder) {
        // Reads the field rather than the parameter, so createDecoder must have run first.
        Assertions.checkNotNull(this.decoder);
        // Describes raw PCM with the decoder's current channel count, sample rate and encoding.
        // The other fields are left null, -1 or empty.
        return Format.createAudioSampleFormat((String)null, "audio/raw", (String)null, -1, -1, this.decoder.getChannelCount(), this.decoder.getSampleRate(), this.decoder.getEncoding(), new ArrayList(), (DrmInitData)null, 0, (String)null);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        super.render(positionUs, elapsedRealtimeUs);
        if (this.playbackCallback != null) {
            // Reported once per render call, after the base class has rendered for that position.
            this.playbackCallback.onAudioPosition(positionUs);
        }
    }
}
