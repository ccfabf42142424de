/*
 * Mixes the audio of two files into one re-encoded track. Two AudioTrackReader sources, built from
 * config and mixConfig and tagged 0 and 1, get this object as their BufferListener, and
 * onInputBuffer passes whatever arrives into an FfmpegAudioMixer. mixOnce pulls mixed 16-bit PCM
 * from the mixer, stamps it from the number of bytes written so far, and feeds it to an
 * AudioEncoder built on the sink. setUp must succeed before mixLoop or mixNext, because both use
 * the readers, mixer and encoder it creates.
 */
package com.dalveren.videorecorder.videoprocessor.internal;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.util.Log;

import com.dalveren.sz.ffmpeg.FfmpegAudioMixer;
import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

import java.nio.ByteBuffer;

public class AudioMixerWorker extends MediaWorker implements BufferListener {
    public final BaseConfig config;
    public final BaseConfig mixConfig;
    public final VideoProcessHandler listener;
    public final MuxerWrapper sink;

    public AudioEncoder encoder;
    public ByteBuffer outputBuffer;
    public AudioTrackReader firstSource;
    public AudioTrackReader secondSource;
    public FfmpegAudioMixer mixer;
    public PcmFormat pcmFormat;

    public MediaCodec.BufferInfo bufferInfo;

    public final long totalDurationUs;

    /**
     * Bytes of output PCM per second, used as the divisor for chunk timestamps.
     */
    public long totalBytes;
    /**
     * Bytes of mixed PCM already sent to the encoder.
     */
    public int writtenBytes;
    public int progressCount = 0;

    public AudioMixerWorker(final BaseConfig srcConfig, final MuxerWrapper sink,
            final VideoProcessHandler listener, final BaseConfig mixConfig) {
        this(srcConfig, sink, listener, mixConfig, 0L);
    }

    public AudioMixerWorker(final BaseConfig srcConfig, final MuxerWrapper sink,
            final VideoProcessHandler listener, final BaseConfig mixConfig, long timeOffsetUs) {
        super("AudioMixerFfmpegWorker");

        this.config = srcConfig;
        this.mixConfig = mixConfig;
        this.listener = listener;
        this.sink = sink;

        totalDurationUs = config.outputEndUs - config.outputStartUs;
        writtenBytes = 0;
    }

    @Override
    public void onInputBuffer(long inputBuffer, int inputBufferSize, int index, int flags) {
        // A flags value of 4, MediaCodec's end-of-stream flag, tells the mixer that this index has
        // ended, using a null buffer and size -1. Other calls pass the native address and size
        // through with index unchanged.
        if (flags == 4) {
            //end of stream
            mixer.dequeueInputBuffer(null, 0, -1, index);
        } else {
            mixer.dequeueInputAddress(inputBuffer, inputBufferSize, index);
        }
    }

    @Override
    public void run() {
        try {
            if (setUp()) {
                mixLoop();
                if (isInterrupted()) {
                    // interrupted send call onCancel
                    if (listener != null) {
                        listener.cancel();
                    }
                } else {
                    // send call onSuccess
                    if (listener != null) {
                        listener.onVideoDone();
                    }
                }
            } else {
                if (listener != null) {
                    // Reached when either reader or the encoder fails prepare, and also after an
                    // exception in setUp, which setUp has already posted.
                    listener.postErrorMessage("AudioEngineMixerWorker setup faile, the audioreencoder has not audio or filepath is error");
                }
            }
        } catch (Exception e) {
            String errorInfo = "AudioEngineMixerFfmpegWorker run with Exception:" + Log.getStackTraceString(e);
            Log.d("AudioMixerFfmpegWorker", errorInfo);
            if (listener != null) {
                listener.postErrorMessage(errorInfo);
            }
        }

        // Runs on every exit path of run, including after an exception.
        release();
    }

    @Override
    public boolean setUp() {
        try {
            bufferInfo = new MediaCodec.BufferInfo();

            // Both readers get the main config and totalDurationUs; only the file path and clip
            // range of the second come from mixConfig.
            firstSource = new AudioTrackReader(config.filePath, config, listener, this, 0, totalDurationUs,
                    config.clipStartUs, config.clipEndUs);
            secondSource = new AudioTrackReader(mixConfig.filePath, config, listener, this, 1, totalDurationUs,
                    mixConfig.clipStartUs, mixConfig.clipEndUs);

            // Both prepare calls run before the check, so the second reader is prepared even when
            // the first fails.
            boolean firstSourceSetup = firstSource.prepare();
            boolean secondSourceSetup = secondSource.prepare();
            if (firstSourceSetup && secondSourceSetup) {
                int channels = config.channelConfig == AudioFormat.CHANNEL_OUT_STEREO ? 2 : 1;
                float ratio = 0.3f;
                // Each mixer output chunk holds 0.3 s of PCM; e.g. 44100 Hz, 2 bytes and stereo
                // give 52920 bytes, which also sizes outputBuffer.
                int minBufferSize = (int) (config.sampleRate * bytesPerSample(AudioFormat.ENCODING_PCM_16BIT) * channels * ratio);
                pcmFormat = new PcmFormat(config.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
                // Here encoding holds the PCM-16 constant, whose value 2 equals its byte width, so
                // 44100 Hz stereo gives 176400 bytes per second.
                totalBytes = pcmFormat.sampleRate * pcmFormat.channelCount * pcmFormat.encoding;
                encoder = new AudioEncoder(config, sink, listener, pcmFormat);

                boolean encoderSetup = encoder.prepare();
                if (encoderSetup) {
                    outputBuffer = ByteBuffer.allocateDirect(minBufferSize);

                    mixer = new FfmpegAudioMixer();
                    // Both inputs and the output share one sample rate and channel count, and each
                    // input carries the volume from its own config.
                    mixer.initMixer(pcmFormat.sampleRate, pcmFormat.channelCount, channelIndex(pcmFormat.encoding), config.volume,
                            pcmFormat.sampleRate, pcmFormat.channelCount, channelIndex(AudioFormat.ENCODING_PCM_16BIT), mixConfig.volume,
                            pcmFormat.sampleRate, pcmFormat.channelCount, channelIndex(pcmFormat.encoding));
                }

                return encoderSetup;
            }
        } catch (Exception e) {
            Log.d("AudioMixerFfmpegWorker", "AudioEngineMixerFfmpegWorker setUp with Exception:" + e.getMessage());
            if (listener != null) {
                listener.postError(e);
            }
            return false;
        }

        return false;
    }

    public final void mixLoop() {
        // Stops when the encoder reports finished or the thread is interrupted.
        while (!encoder.isFinished() && !isInterrupted()) {
            mixOnce();
        }
    }

    /**
     * Pull form of mixLoop: it returns -1 once the encoder has finished, otherwise the timestamp
     * just assigned, clamped at 0.
     */
    public long mixNext() {
        if (encoder.isFinished()) {
            return -1;
        } else {
            mixOnce();

            return currentPresentationMs < 0 ? 0 : currentPresentationMs;
        }
    }

    public final void mixOnce() {
        // Each call reads one step from each unfinished reader, then takes whatever the mixer has
        // ready.
        if (!firstSource.isFinished()) {
            firstSource.readNext();
        }
        if (!secondSource.isFinished()) {
            secondSource.readNext();
        }

        // Checked before dequeuing, so the chunk taken in this call carries the end-of-stream flag
        // once both readers are done.
        boolean allSourcesFinished = firstSource.isFinished() && secondSource.isFinished();

        outputBuffer.rewind();
        int bytesRead = mixer.dequeueOutputBuffer(outputBuffer, 0);
        if (bytesRead >= 0) {
            bufferInfo.offset = 0;
            bufferInfo.size = bytesRead;
            // Uses the bytes written before this chunk, so the stamp marks the chunk's start; e.g.
            // 88200 bytes at 176400 per second gives 500000.
            currentPresentationMs = (long) (writtenBytes * 1.f * 1e6f / totalBytes);
            bufferInfo.presentationTimeUs = currentPresentationMs;
            writtenBytes += bytesRead;
            if (allSourcesFinished) {
                bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM | MediaCodec.BUFFER_FLAG_KEY_FRAME;
            }
            encoder.encode(outputBuffer, bufferInfo);
            outputProgress();
        } else {
            // A negative result from the mixer is treated as no more output, so an empty
            // END_OF_STREAM buffer goes to the encoder.
            bufferInfo.offset = 0;
            bufferInfo.size = 0;
            bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            encoder.encode(outputBuffer, bufferInfo);

            outputProgress();
        }
    }

    public final void outputProgress() {
        ++progressCount;
        if (progressCount % 10 == 0) {
            // Progress follows the encoder's presentation time rather than the mixer's; e.g.
            // 3000000 of 6000000 gives 50.
            int progress = (int) ((float) encoder.getPresentationTimeUs() / (float) totalDurationUs * 100);
            if (listener != null) {
                listener.updateVideoProgress(progress);
            }
        }
    }

    public void release() {
        // Releases the readers, then the encoder, nulling each so a repeated call skips it; an
        // exception stops the remaining releases and is only logged.
        try {
            if (firstSource != null) {
                firstSource.release();
                firstSource = null;
            }

            if (secondSource != null) {
                secondSource.release();
                secondSource = null;
            }

            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
        } catch (Exception e) {
            Log.d("AudioMixerFfmpegWorker", "AudioEngineMixerFfmpegWorker release error!");
        }
    }

    /**
     * Bytes per PCM sample for an AudioFormat encoding; unknown encodings count as 16-bit.
     */
    public final int bytesPerSample(int encoding) {
        if (encoding == AudioFormat.ENCODING_PCM_8BIT) {
            return 1;
        } else if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
            return 2;
        } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
            return 4;
        } else {
            //pcm16
            return 2;
        }
    }

    /**
     * Maps an AudioFormat encoding to the sample-format code initMixer takes; unknown encodings
     * get the 16-bit code.
     */
    public final int channelIndex(int encoding) {
        if (encoding == AudioFormat.ENCODING_PCM_8BIT) {
            return 0;
        } else if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
            return 1;
        } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
            return 3;
        } else {
            //pcm16
            return 1;
        }
    }

}
