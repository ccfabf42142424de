/*
 * Decodes the video track of the media named by label with MediaCodec. Frames go onto a Surface
 * built over a caller-supplied SurfaceTexture, limited to the range startUs to endUs and
 * optionally looping within it. configure must succeed first. advanceUntil then alternates
 * feedInput and drainOutput until a frame at or past a target elapsed time reaches the surface, or
 * until output ends. The EOS flags, ptsOffsetUs and the last-timestamp fields carry state between
 * calls, and seekTo and restartCodec reset parts of it.
 */
package com.dalveren.videorecorder.videoprocessor.picturevideo;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.dalveren.videorecorder.report.SSZVideoRecorderReport;
import com.dalveren.videorecorder.utils.MediaTrackUtils;
import com.dalveren.videorecorder.videoprocessor.AudioExtractor;

import java.nio.ByteBuffer;

public class VideoDecodePipeline {
    public AudioExtractor frameSource;
    public MediaCodec codec;
    public Surface outputSurface;
    public MediaFormat format;
    public int trackIndex;
    public SurfaceTexture surfaceTexture;
    public boolean inputEos = false;
    public boolean outputEos = false;
    public long startUs;
    public long endUs;
    public long lastInputPtsUs = -1;
    /**
     * Timestamp of the last rendered frame; it is -1 after seekTo or restartCodec until the next
     * render.
     */
    public long lastOutputPtsUs = -1;
    public boolean useBufferApi;
    public int inputCount = 0;
    public int outputCount = 0;
    public final boolean useSoftwareDecoder;
    public final boolean isLooping;
    /**
     * Holds the same value as lastOutputPtsUs after each render, but seekTo and restartCodec do
     * not reset it, so the end-of-range clamp in drainOutput fires only once.
     */
    public long lastPtsUs = -1;
    public final String label;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Added to every queued timestamp. Each loop adds endUs - startUs, so the output timestamps of
     * a looping pipeline keep rising instead of jumping back.
     */
    public long ptsOffsetUs = 0;

    public VideoDecodePipeline(String label, long startUs, long endUs, boolean useSoftwareDecoder, boolean isLooping) {
        this.label = label;
        this.startUs = startUs;
        this.endUs = endUs;
        this.useSoftwareDecoder = useSoftwareDecoder;
        this.isLooping = isLooping;
        // Lollipop added per-index getInputBuffer; older devices index into the whole input buffer
        // array.
        this.useBufferApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public boolean configure(SurfaceTexture surfaceTexture) {
        try {
            frameSource = new AudioExtractor(useSoftwareDecoder);
            frameSource.setDataSource(label);
        } catch (Exception e) {
            Log.e("videoffmpegrender",Log.getStackTraceString(e));
            SSZVideoRecorderReport.getInstance(null).getReportMap().putString(13, "videoffmpegrender" + e.getMessage());
            SSZVideoRecorderReport.getInstance(null).getReportMap().putInteger(14, 2001);
            return false;
        }
        trackIndex = MediaTrackUtils.findVideoTrack(this.frameSource);
        if (trackIndex < 0) {
            return false;
        }

        format = frameSource.getTrackFormat(trackIndex);
        if (format == null) {
            return false;
        }

        frameSource.selectTrack(trackIndex);
        frameSource.seekTo(startUs, 0);

        String mime = format.getString(MediaFormat.KEY_MIME);
        SSZVideoRecorderReport.getInstance(null).getReportMap().putString(11,mime);
        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            int frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
            SSZVideoRecorderReport.getInstance(null).getReportMap().putInteger(8,frameRate);
        }
        this.surfaceTexture = surfaceTexture;
        // The decoder renders into this Surface, so frames reach the caller through
        // surfaceTexture.
        this.outputSurface = new Surface(surfaceTexture);

        codec = MediaTrackUtils.createDecoder(format, outputSurface);

        if (codec == null) {
            return false;
        }
        try {
            codec.start();
        } catch (Exception e) {
            String ie = Log.getStackTraceString(e);
            SSZVideoRecorderReport.getInstance(null).getReportMap().putString(13, "VideoDecodePipeLine: " + e.getMessage());
            SSZVideoRecorderReport.getInstance(null).getReportMap().putInteger(14, 2001);
            Log.e("videoffmpegrender", ie);
            return false;
        }
        return true;
    }

    public void setRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
    public long getElapsedUs() {
        return lastOutputPtsUs - startUs;
    }

    public ByteBuffer getInputBuffer(int index) {
        if (useBufferApi) {
            return codec.getInputBuffer(index);
        } else {
            return codec.getInputBuffers()[index];
        }
    }

    /**
     * Returns 1 when a frame was rendered to the surface and 0 when output has ended. A drain
     * result of 2 means nothing was rendered yet, so the loop feeds and drains again. Each round
     * handles at most one input and one output, and waits at most 2000 us for each.
     */
    public int advanceUntil(long targetElapsedUs) {
        while (!outputEos) {
            feedInput();

            int result = drainOutput(targetElapsedUs);
            if (result == 1) {
                return 1;
            } else if (result == 0) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Queues at most one sample per call. Running out of data or passing endUs either restarts at
     * startUs with a larger offset when looping, or queues an empty end-of-stream buffer
     * otherwise.
     */
    public final void feedInput() {
        if (inputEos) {
            return;
        }

        int inputIndex = codec.dequeueInputBuffer(2000L);
        if (inputIndex < 0) {
            return;
        }

        ByteBuffer inputBuffer = getInputBuffer(inputIndex);
        int sampleSize = frameSource.readSampleData(inputBuffer, 0);

        if (sampleSize < 0) {
            if (isLooping) {
                // Loop: seek back to start and re-feed from the beginning
                frameSource.seekTo(startUs, 0);
                ptsOffsetUs += endUs - startUs;
                codec.queueInputBuffer(inputIndex, 0, 0, 0, 0);
            } else {
                codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                inputEos = true;
            }
            inputCount++;
            return;
        }

        long pts = frameSource.getSampleTime();
        if (pts > endUs) {
            if (isLooping) {
                frameSource.seekTo(startUs, 0);
                ptsOffsetUs += endUs - startUs;
                codec.queueInputBuffer(inputIndex, 0, 0, 0, 0);
            } else {
                codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                inputEos = true;
            }
            inputCount++;
            return;
        }

        int flags = frameSource.getSampleFlags();
        // adjustedPts is taken before the advance below, so a loop triggered here shifts only the
        // samples that follow. Example with range 1,000,000 to 3,000,000 us on the second pass
        // (offset 2,000,000): a sample at 1,500,000 is queued at 3,500,000.
        long adjustedPts = pts + ptsOffsetUs;

        // No next sample means the source is exhausted
        inputEos = !frameSource.advance();
        // Without looping, the last real sample carries the end-of-stream flag itself rather than
        // an extra empty buffer.
        if (inputEos) {
            if (isLooping) {
                // Loop: reset to start, clear EOS flag, and update offset for continuous PTS
                inputEos = false;
                frameSource.seekTo(startUs, 0);
                ptsOffsetUs += endUs - startUs; // Shift PTS forward by loop duration
                flags &= ~MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            } else {
                // Non-looping: mark EOS for graceful time range cutoff
                flags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            }
        }

        if (sampleSize >= 0) {
            lastInputPtsUs = adjustedPts;
            codec.queueInputBuffer(inputIndex, 0, sampleSize, adjustedPts, flags);
        }
        inputCount++;
    }

    /**
     * Returns 1 if this call rendered a frame, 2 if nothing was rendered (no buffer ready, a
     * config buffer, or a skipped frame), and 0 once output has ended.
     */
    public final int drainOutput(long targetElapsedUs) {
        if (outputEos) {
            return 0;
        }

        int result = 2;
        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 2000L);

        if (outputIndex >= 0) {
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                codec.releaseOutputBuffer(outputIndex, false);
                return 2;
            }

            // Measured on the offset timestamp, so during looping the elapsed time keeps growing
            // across passes.
            long elapsedUs = bufferInfo.presentationTimeUs - startUs;
            boolean render;

            if (isLooping) {
                // Looping video renders regardless of the time range
                render = (bufferInfo.size != 0) && (elapsedUs >= targetElapsedUs);
            } else {
                render = (bufferInfo.size != 0) && (bufferInfo.presentationTimeUs >= startUs) && (bufferInfo.presentationTimeUs <= endUs) && (elapsedUs >= targetElapsedUs);
            }
            // Example with endUs 3,000,000 and a last render at 2,966,000: an output at 3,033,000
            // is clamped to 3,000,000 and rendered, and lastPtsUs becomes endUs, so no later frame
            // is clamped. Because 3,000,000 is not past endUs, outputEos waits for the EOS flag or
            // a later frame.
            if (lastPtsUs < endUs) {
                if (bufferInfo.presentationTimeUs >= endUs && !isLooping) {
                    bufferInfo.presentationTimeUs = endUs;
                    render = true;// Clamp to the range end so the last frame is displayed
                }
            }
            codec.releaseOutputBuffer(outputIndex, render);
            outputCount++;

            if (render) {
                result = 1;
                lastPtsUs = bufferInfo.presentationTimeUs;
                lastOutputPtsUs = lastPtsUs;
            }

            // A looping pipeline never sets outputEos, so advanceUntil returns only after a
            // render.
            if (((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || bufferInfo.presentationTimeUs > endUs) && !isLooping) {
                outputEos = true;
            }
            return result;
        }

        return 2;
    }

    /**
     * Rebuilds the decoder on a new Surface over the same SurfaceTexture and resumes from the sync
     * frame at or before lastInputPtsUs. Returns 0 on success, and -1 if the pipeline was never
     * configured or if creating or starting the codec fails.
     */
    public int restartCodec() {
        if (frameSource == null || surfaceTexture == null) {
            return -1;
        }

        frameSource.seekTo(Math.max(startUs, lastInputPtsUs - ptsOffsetUs), MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

        if (codec != null) {
            try {
                codec.release();
                codec = null;
            } catch (Exception e) {
                // ignore release failure
            }
        }

        if (outputSurface != null) {
            outputSurface.release();
            outputSurface = null;
        }

        this.outputSurface = new Surface(surfaceTexture);
        this.codec = MediaTrackUtils.createDecoder(format, this.outputSurface);

        if (codec == null) {
            return -1;
        }

        try {
            codec.start();
            lastOutputPtsUs = -1;
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Releases the extractor, codec and Surface, and nulls each field so a repeated call skips
     * them. surfaceTexture is only dropped, never released, because the caller supplied it.
     */
    public void release() {
        Log.d("MORGAN","release at videoDecodePipeLine:" + label);
        if (frameSource != null) {
            frameSource.release();
            frameSource = null;
        }
        if (codec != null) {
            codec.release();
            codec = null;
        }
        if (outputSurface != null) {
            outputSurface.release();
            outputSurface = null;
        }
        surfaceTexture = null;
    }

    /**
     * Needs a configured codec. The flush discards queued input and pending output from before the
     * seek, and resetting the offset makes queued timestamps match the extractor's again.
     */
    public void seekTo(long targetUs) {
        if (frameSource != null) {
            frameSource.seekTo(targetUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        }

        codec.flush();

        lastOutputPtsUs = -1;
        inputEos = false;
        outputEos = false;
        ptsOffsetUs = 0; // Reset PTS offset after seek
    }

}
