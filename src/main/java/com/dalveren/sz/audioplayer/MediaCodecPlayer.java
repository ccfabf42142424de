/*
 * Plays a file's audio track by pulling samples through an AudioExtractor, decoding them with a
 * MediaCodec in non-blocking synchronous mode, and writing the PCM to an AudioTrackPlayer. Each
 * pump runs drain, which queues at most one new input and one new output buffer index and then
 * feeds or drains as many as it can, followed by a render. The AudioTrackPlayer exists only once
 * the decoder reports its output format. inputEnded and outputEnded track the two ends of the
 * stream, and seekTo clears both.
 */
package com.dalveren.sz.audioplayer;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.dalveren.videorecorder.utils.MediaTrackUtils;
import com.dalveren.videorecorder.utils.TimeUnit;
import com.dalveren.videorecorder.videoprocessor.AudioExtractor;
import com.dalveren.videorecorder.videoprocessor.internal.audioplay.AudioTrackPlayer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;

public class MediaCodecPlayer implements AudioPlayer {

    public static final String TAG = "c";
    public final String sourcePath;
    public final AudioMediaPlayer.PlayerListener listener;
    public AudioExtractor extractor = null;
    public int trackIndex;

    public MediaCodec codec;
    public AudioTrackPlayer audioPlayer = null;
    /**
     * These are indexed by the buffer indices that dequeueInputBuffer and dequeueOutputBuffer
     * return. outputBuffers is refetched when the codec reports INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;

    public MediaFormat inputFormat = null;
    public MediaFormat outputFormat = null;

    /**
     * Holds indices handed out by the codec but not yet used. The output index list and the
     * BufferInfo list are pushed and popped together, so the same position in both describes one
     * buffer.
     */
    public LinkedList<Integer> pendingInputIndices;
    public LinkedList<Integer> pendingOutputIndices;
    public LinkedList<MediaCodec.BufferInfo> pendingOutputInfos;

    // vars for audio
    public int bytesPerSecond;
    public boolean outputEnded;
    public boolean inputEnded;
    public boolean looping = false;

    public MediaCodecPlayer(String dataSource, AudioMediaPlayer.PlayerListener playerListener, boolean loop) {
        sourcePath = dataSource;
        listener = playerListener;
        outputEnded = false;
        inputEnded = false;
        looping = loop;
    }

    @Override
    public boolean setUp() {
        try {
            extractor = new AudioExtractor(false);
            extractor.setDataSource(sourcePath);
            trackIndex = MediaTrackUtils.findAudioTrack(extractor);
            if (trackIndex < 0) {
                extractor.release();
                extractor = null;
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }
            inputFormat = extractor.getTrackFormat(trackIndex);
            if (inputFormat == null) {
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }
            int numChannels = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int sampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            // 16-bit PCM bytes per millisecond
            bytesPerSecond = numChannels * 2 * sampleRate / 1000;
            codec = createDecoder(inputFormat);
            fetchBuffers();
            if (codec == null) {
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }
            // The pending lists exist only after a successful setUp, so pump and release must not
            // run before it.
            pendingInputIndices = new LinkedList<>();
            pendingOutputIndices = new LinkedList<>();
            pendingOutputInfos = new LinkedList<>();
            if (listener != null) {
                listener.onPrepared();
            }
            return true;
        } catch (Exception e) {
            if (codec != null) {
                codec.release();
                codec = null;
            }
            if (extractor != null) {
                extractor.release();
                extractor = null;
            }
            if (listener != null) {
                listener.onError();
            }
            String s = "AudioCopyWorker setUp with Exception:" + Log.getStackTraceString(e);
            Log.d(TAG, s);
            return false;
        }
    }

    @Override
    public void pump() {
        if (audioPlayer != null) {
            // decode more only while the buffered audio is below the threshold
            if (audioPlayer.getBufferedSize() < bytesPerSecond * 128) {
                drain();
            }
        } else {
            // Before the output format arrives there is no player to measure, so decoding always
            // proceeds; that is how the format change is reached.
            drain();
        }
        flushAudio();
    }

    @Override
    public long getCurrentPosition() {
        // Valid only after onOutputFormatChanged has created audioPlayer.
        return audioPlayer.getCurrentPosition();
    }

    @Override
    public boolean isEnded() {
        // Requires input exhausted, the end-of-stream output buffer seen, and the player finished
        // playing what it holds.
        return inputEnded && outputEnded && audioPlayer.isEnded();
    }

    @Override
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        // The codec is stopped before the bookkeeping is cleared and released only afterwards.
        // This method dereferences codec, extractor and the pending lists unconditionally, so
        // setUp must have succeeded.
        codec.stop();
        inputBuffers = null;
        outputBuffers = null;
        outputFormat = null;
        pendingInputIndices.clear();
        pendingOutputIndices.clear();
        pendingOutputInfos.clear();
        pendingInputIndices = null;
        pendingOutputIndices = null;
        pendingOutputInfos = null;
        codec.release();
        codec = null;
        extractor.release();
        extractor = null;
    }

    @Override
    public void seekTo(long msec) {
        if (audioPlayer != null) {
            audioPlayer.flush();
        }
        if (extractor != null) {
            if (codec != null) {
                codec.flush();
                pendingInputIndices.clear();
                pendingOutputIndices.clear();
                pendingOutputInfos.clear();
            }
            extractor.seekTo(TimeUnit.MILLISECONDS.toMicros(msec), MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            inputEnded = false;
            outputEnded = false;
            if(listener != null){
                listener.onSeeked();
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        if(audioPlayer != null){
            audioPlayer.setVolume(volume);
        }
    }

    @Override
    public void setLooping(boolean loop) {
        this.looping = loop;
    }

    /**
     * Configured with no surface, no crypto and flag 0, which selects decoding. It is started here
     * so buffers can be dequeued at once.
     */
    public final MediaCodec createDecoder(MediaFormat format) throws IOException {
        String mime = MediaTrackUtils.getMimeType(format);

        MediaCodec codec = MediaCodec.createDecoderByType(mime);
        codec.configure(format, null, null, 0);
        codec.start();

        return codec;
    }

    public void fetchBuffers() {
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();
        if (audioPlayer != null) {
            audioPlayer.start();
        }
    }

    // Feed raw data to decoder
    public final boolean feedInput() throws MediaCodec.CryptoException, IllegalStateException {
        // Returns true only when the extractor has run out of samples, which makes drain's loop
        // call again. When looping, that retry reads the first sample after the rewind into the
        // same buffer; otherwise it sees inputEnded and stops. Queuing a sample returns false, so
        // one buffer at most is queued per call.
        if (inputEnded) {
            return false;
        }

        if (pendingInputIndices.isEmpty()) {
            return false;
        }

        // The index is peeked, not removed, and dropped only once a sample is queued into it, so
        // an unfilled buffer is reused next time.
        int index = pendingInputIndices.peekFirst();

        ByteBuffer buffer = inputBuffers[index];

        int sampleTrackIndex = extractor.getSampleTrackIndex();
        if (sampleTrackIndex == trackIndex) {
            int sampleSize = extractor.readSampleData(buffer, 0);
            long sampleTime = extractor.getSampleTime();
            int sampleFlags = extractor.getSampleFlags();

            if (sampleSize > 0) {
                codec.queueInputBuffer(index, 0, sampleSize, sampleTime, sampleFlags);
                pendingInputIndices.removeFirst();
                extractor.advance();
                return false;
            }
        } else if (sampleTrackIndex < 0) {
            if (looping) {
                extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            } else {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                pendingInputIndices.removeFirst();
                if(listener != null){
                    listener.onCompleted();
                }
                inputEnded = true;
            }
            return true;
        }
        return false;
    }

    public final void flushAudio() {
        if(audioPlayer != null) {
            audioPlayer.render();
        }
    }

    public final boolean drainOutput() {
        // Returns true after handing one buffer to the player, so drain's loop empties the queue.
        // A buffer flagged end-of-stream sets outputEnded and is left at the head.
        if (outputEnded || pendingOutputIndices.isEmpty()) {
            return false;
        }

        int index = pendingOutputIndices.peekFirst();
        MediaCodec.BufferInfo info = pendingOutputInfos.peekFirst();

        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            outputEnded = true;
            return false;
        }
        if (audioPlayer != null) {
            ByteBuffer buff = outputBuffers[index];
            buff.position(info.offset);
            buff.limit(info.offset + info.size);
            audioPlayer.write(buff, info.offset, info.size, info.presentationTimeUs * 1000);

            codec.releaseOutputBuffer(index, false);
            pendingOutputIndices.removeFirst();
            pendingOutputInfos.removeFirst();
            return true;
        }

        return false;
    }

    public void drain() {
        if (!inputEnded) {
            // A timeout of 0 means no waiting; INFO_TRY_AGAIN_LATER means no free buffer this
            // time.
            int index = codec.dequeueInputBuffer(0);
            if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                pendingInputIndices.add(index);
            }

            while (feedInput()) { }
        }

        if (!outputEnded) {
            // A fresh BufferInfo per call matters because it is stored in pendingOutputInfos.
            // Reusing one object would overwrite the details of buffers still queued.
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int index = codec.dequeueOutputBuffer(info, 0);

            // Format and buffer-change notices are not buffers, so they are handled here instead
            // of being queued.
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                outputFormat = codec.getOutputFormat();
                onOutputFormatChanged();
            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = codec.getOutputBuffers();
            } else if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                pendingOutputIndices.add(index);
                pendingOutputInfos.add(info);
            }

            while (drainOutput()) { }
        }
    }

    public final void onOutputFormatChanged() {
        // Creates and starts the AudioTrackPlayer only for an audio MIME type with 1 to 8 channels
        // and a rate of 8000 to 128000 Hz. For example, 48000 Hz stereo qualifies; anything
        // outside those ranges leaves audioPlayer null.
        String format = outputFormat.getString(MediaFormat.KEY_MIME);

        String logMsg = "CodecState::onOutputFormatChanged " + format;
        Log.d(TAG, logMsg);

        if (format.startsWith("audio/")) {
            int sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

            String logMsg2 = "CodecState::onOutputFormatChanged Audio" +
                    " sampleRate:" + sampleRate +
                    " channels:" + channelCount;
            Log.d(TAG, logMsg2);
            if (1 <= channelCount && channelCount <= 8 && 8000 <= sampleRate && sampleRate <= 128000) {
                audioPlayer = new AudioTrackPlayer(sampleRate, channelCount);
                audioPlayer.start();
            }
        }
    }
}
