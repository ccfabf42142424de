/*
 * Copies the compressed audio track of config.filePath into the muxer sink without decoding it,
 * taking samples between clipStartUs and clipEndUs and looping that range until durationUs of
 * output has been written. setUp opens the extractor, selects the audio track, sizes the read
 * buffer and registers the format with the sink. After that, run drives copyLoop on this thread,
 * or a caller can pull one sample at a time with copyNextSample. Both paths share timeOffsetUs,
 * endOfStream and the buffer, and stamp each sample with its clip-relative time plus timeOffsetUs
 * plus outputStartUs.
 */
package com.dalveren.videorecorder.videoprocessor.internal;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;

import com.dalveren.videorecorder.report.entity.SSZTranscodeParams;
import com.dalveren.videorecorder.utils.MediaTrackUtils;
import com.dalveren.videorecorder.videoprocessor.AudioExtractor;
import com.dalveren.videorecorder.videoprocessor.MuxerWrapper;
import com.dalveren.videorecorder.videoprocessor.SSZAVProcessType;
import com.dalveren.videorecorder.videoprocessor.SampleType;
import com.dalveren.videorecorder.videoprocessor.VideoProcessHandler;
import com.dalveren.videorecorder.videoprocessor.config.BaseConfig;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioCopyWorker extends MediaWorker {

    public final BaseConfig config;

    public ByteBuffer inputBuffer;
    public final VideoProcessHandler listener;
    public final MuxerWrapper sink;

    public int audioTrackIndex;
    public AudioExtractor extractor;
    public MediaFormat format;

    /**
     * Starts at the constructor value and grows each time the source wraps, so looped samples keep
     * moving forward in output time instead of restarting.
     */
    public long timeOffsetUs;
    public long outputTimeUs;
    public final long durationUs;

    public int progressCount = 0;
    public int maxInputSize;
    /**
     * Set once the empty end-of-stream sample has been written; it stops copyLoop and makes
     * copyNextSample return -1.
     */
    public boolean endOfStream;

    public AudioCopyWorker(final BaseConfig config, final MuxerWrapper sink,
            final VideoProcessHandler listener, long timeOffsetUs) {
        super("AudioCopyWorker");

        this.config = config;
        this.listener = listener;
        this.sink = sink;
        this.timeOffsetUs = timeOffsetUs;
        // Length of output to fill; e.g. outputStartUs 1000000 and outputEndUs 6000000 give
        // 5000000.
        this.durationUs = config.outputEndUs - config.outputStartUs;
    }

    @Override
    public void run() {
        try {
            if (setUp()) {
                // Only copyLoop is timed, and the elapsed milliseconds are reported under key 25.
                long startTime = SystemClock.elapsedRealtime();
                copyLoop();

                listener.putReportInt(23, 0);
                listener.putReportLong(25, SystemClock.elapsedRealtime() - startTime);

                if (isInterrupted()) {
                    // interrupted send call onCancel
                    listener.cancel();
                } else {
                    // send call onSuccess
                    listener.onVideoDone();
                }
            } else {
                // Reached when no audio track is found or the format is null; an exception inside
                // setUp has already been reported and posted before it returns false.
                listener.postErrorMessage("AudioCopyWorker setup faile, the video has not audio or filepath is error");
            }
        } catch (Exception e) {
            String errorInfo = "AudioCopyWorker run with Exception:" + Log.getStackTraceString(e);
            Log.d("AudioCopyLoopWorker", errorInfo);
            if (listener != null) {
                // Failures thrown from copyLoop are recorded with code 2007 and the stack trace,
                // while setUp records its own with 2002.
                listener.putReportInt(14, 2007);
                listener.putReportString(13, errorInfo);
                listener.postError(e);
            }
        }

        // Runs after success, cancel and failure alike, so the extractor is freed on every exit
        // from run.
        release();
    }

    @Override
    public boolean setUp() {
        try {
            extractor = new AudioExtractor(false);
            extractor.setDataSource(config.filePath);

            audioTrackIndex = MediaTrackUtils.findAudioTrackIndex(extractor);

            // A negative index means the file has no audio track, so setup fails and run posts its
            // error message.
            if (audioTrackIndex < 0) {
                return false;
            }

            format = extractor.getTrackFormat(audioTrackIndex);

            int bitrate = 0;
            // Metadata reads have their own try, so a missing mime or channel count only logs and
            // does not abort setup; bitrate stays 0 when its key is absent.
            try {
                if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                    bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                    listener.putReportInt(12, bitrate);
                }
                String mime = format.getString(MediaFormat.KEY_MIME);
                int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                listener.putReportInt(13, channelCount);
                listener.putReportString(12, mime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (format == null) {
                return false;
            }

            extractor.selectTrack(audioTrackIndex);

            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            } else {
                // Falls back to 65536 bytes when the format gives no maximum sample size; the copy
                // paths enlarge the buffer if a larger chunk is reported.
                maxInputSize = 64 * 1024;
            }

            inputBuffer = ByteBuffer.allocateDirect(maxInputSize).order(ByteOrder.nativeOrder());

            // Positions the reader at the clip start before the first read; both copy paths seek
            // back here on every wrap.
            extractor.seekTo(config.clipStartUs, 0);

            // Registers the audio format with the sink before any writeSampleData call from the
            // copy paths.
            sink.addTrack(format, SampleType.AUDIO);
            // Start and end are both marked as copy because no codec is used anywhere in this
            // worker.
            listener.setStartType(SSZAVProcessType.TYPE_COPY);
            listener.setEndType(SSZAVProcessType.TYPE_COPY);

            SSZTranscodeParams params = listener.getTranscodeParams();
            if (params != null) {
                // Sample rate and channel count are read here without containsKey, so a format
                // that lacks them throws into the outer catch and setup fails.
                int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                params.setAudioChannel(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                params.setAudioBitrate(bitrate);
                params.setAudioSampleRate(sampleRate);
            }

            return true;
        } catch (Exception e) {
            Log.d("AudioCopyLoopWorker", "AudioCopyWorker setUp with Exception:" + Log.getStackTraceString(e));
            if (listener != null) {
                listener.putReportInt(14, 2002);
                listener.putReportString(13,
                        "AudioCopyWorker setUp with Exception:" + Log.getStackTraceString(e));
                listener.postError(e);
            }
            return false;
        }
    }

    /**
     * Runs until the thread is interrupted, isStopThread is set or endOfStream is set. Each pass
     * handles exactly one case: source exhausted, output long enough, sample past clipEndUs, or a
     * sample to write. Only the last case advances the extractor.
     */
    public final void copyLoop() {
        while (!isInterrupted() && !isStopThread && !endOfStream) {
            final int trackIndex = extractor.getSampleTrackIndex();

            // A negative track index is treated as the source running out. The reader seeks to
            // clipStartUs and timeOffsetUs moves forward by the last sample's distance from the
            // clip start; e.g. clipStartUs 1000000 and a last sample at 4000000 add 3000000.
            if (trackIndex < 0) {
                //循环播放
                extractor.seekTo(config.clipStartUs, 0);
                timeOffsetUs += (currentPresentationMs - config.clipStartUs);
            } else if (trackIndex == audioTrackIndex) {
                inputBuffer.clear();
                final int chunkSize = extractor.readSampleData(inputBuffer, 0 /* offset */);

                // Grows the buffer to twice the reported chunk size; e.g. a 70000-byte chunk
                // against 65536 gives 140000.
                if (chunkSize > maxInputSize) {
                    maxInputSize = chunkSize * 2;
                    inputBuffer = ByteBuffer.allocateDirect(maxInputSize).order(ByteOrder.nativeOrder());
                }

                currentPresentationMs = extractor.getSampleTime();

                // Example: clipStartUs 2000000, a sample at 2500000, timeOffsetUs 0 and
                // outputStartUs 1000000 give outputTimeUs 1500000, which is 500000 into the
                // output.
                outputTimeUs = currentPresentationMs - config.clipStartUs + timeOffsetUs;
                //当前输出时间
                outputTimeUs += config.outputStartUs;

                // Once more than durationUs has been produced, an empty sample flagged
                // END_OF_STREAM is written and the loop ends; the sample just read is not written.
                if (outputTimeUs - config.outputStartUs > durationUs) {
                    inputBuffer.clear();
                    info.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    sink.writeSampleData(SampleType.AUDIO, inputBuffer, info);
                    endOfStream = true;
                } else if (currentPresentationMs > config.clipEndUs) {
                    //大于末尾，seek到起点继续
                    extractor.seekTo(config.clipStartUs, 0);
                    // Adds one clip length so the next pass follows on from the previous one; a
                    // clip from 2000000 to 5000000 adds 3000000. The sample past clipEndUs is not
                    // written.
                    timeOffsetUs += (config.clipEndUs - config.clipStartUs);
                } else {
                    final int trackFlags = extractor.getSampleFlags();

                    // Writes chunkSize bytes from offset 0 with the extractor's own sample flags.
                    // The other branches skip advance, so they read again after their seek.
                    info.set(0, chunkSize, outputTimeUs, trackFlags);
                    sink.writeSampleData(SampleType.AUDIO, inputBuffer, info);
                    extractor.advance();
                    outputProgress();
                }
            }
        }
    }

    /**
     * Single-step form of copyLoop for callers that pull audio. It returns -1 when no sample is
     * available, after end of stream, or when the current sample is on another track, and 0 when a
     * sample before clipStartUs is skipped. Otherwise it returns outputTimeUs for the sample that
     * was written, wrapped past, or used to end the stream.
     */
    public long copyNextSample() {

        final int trackIndex = extractor.getSampleTrackIndex();

        if (trackIndex < 0) {
            return -1L;
        }

        if (!endOfStream) {
            final int index = extractor.getSampleTrackIndex();

            if (index < 0) {
                //循环播放
                extractor.seekTo(config.clipStartUs, 0);
                timeOffsetUs += (currentPresentationMs - config.clipStartUs);
            } else if (index == audioTrackIndex) {
                inputBuffer.clear();
                final int chunkSize = extractor.readSampleData(inputBuffer, 0 /* offset */);

                if (chunkSize > maxInputSize) {
                    maxInputSize = chunkSize * 2;
                    inputBuffer = ByteBuffer.allocateDirect(maxInputSize).order(ByteOrder.nativeOrder());
                }

                currentPresentationMs = extractor.getSampleTime();
                if (currentPresentationMs < config.clipStartUs) {
                    // 早于起点的帧直接跳过
                    extractor.advance();
                } else {
                    outputTimeUs = currentPresentationMs - config.clipStartUs + timeOffsetUs;
                    //当前输出时间
                    outputTimeUs += config.outputStartUs;

                    if (outputTimeUs - config.outputStartUs > durationUs) {
                        inputBuffer.clear();
                        info.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sink.writeSampleData(SampleType.AUDIO, inputBuffer, info);
                        endOfStream = true;
                    } else if (currentPresentationMs > config.clipEndUs) {
                        //大于末尾，seek到起点继续
                        extractor.seekTo(config.clipStartUs, 0);
                        timeOffsetUs += (config.clipEndUs - config.clipStartUs);
                    } else {
                        final int trackFlags = extractor.getSampleFlags();

                        info.set(0, chunkSize, outputTimeUs, trackFlags);
                        sink.writeSampleData(SampleType.AUDIO, inputBuffer, info);
                        extractor.advance();
                        outputProgress();
                    }

                    return outputTimeUs;
                }

                return 0L;
            }
        }

        return -1L;
    }

    /**
     * Reports every 10th sample. E.g. 2500000 past outputStartUs over durationUs 5000000 gives 50. A
     * durationUs of 0 makes the float ratio infinite or NaN, which the int cast turns into
     * Integer.MAX_VALUE or 0.
     */
    public final void outputProgress() {
        ++progressCount;
        if (progressCount % 10 == 0) {
            int progress = (int) ((float) (outputTimeUs - config.outputStartUs) / (float) durationUs * 100);
            if (listener != null) {
                listener.updateVideoProgress(progress);
            }
        }
    }

    /**
     * Frees the extractor once and nulls the field, so a repeated call does nothing; a failing
     * release is only logged.
     */
    public void release() {
        try {
            if (extractor != null) {
                extractor.release();
                extractor = null;
            }
        } catch (Exception e) {
            Log.d("AudioCopyLoopWorker", "AudioCopyWorker release error!" + e.getMessage());
        }
    }
}
