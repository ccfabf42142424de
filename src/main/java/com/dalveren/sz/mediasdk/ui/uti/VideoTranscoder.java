/*
 * STAND-IN for the media SDK's GL transcoding engine (which re-encodes a video with the job's
 * encode, output and codec settings and draws its effects, stickers and music into it). This
 * stand-in takes those settings and the render/edit entities but applies none of them: it copies
 * the video's [trimStart, trimEnd] range (ms; an end of 0 or less means the whole rest) into the
 * output MP4 without re-encoding, leaves out the audio when mute is set, hands the frame at the
 * trim start to onFirstFrame, and reports 0 to onComplete when the copy was written (-1 when the
 * source has no track to copy). It runs on the caller's thread.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import com.dalveren.sz.mediasdk.ui.uti.compress.CompressVideoParams;
import com.dalveren.sz.mediasdk.ui.uti.compress.video.TranscodeListener;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoTranscoder {
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    public <E, O, C> void transcode(String sourcePath, boolean mute, E encodeSetting, String outputPath,
                                    O outputSetting, C codecSetting, long trimStart, long trimEnd,
                                    CompressVideoParams params, MediaRenderEntity renderEntity,
                                    MediaEditBottomBarEntity editEntity, TranscodeListener listener)
            throws IOException {
        long startUs = Math.max(0, trimStart) * 1000;
        long endUs = trimEnd > 0 ? trimEnd * 1000 : Long.MAX_VALUE;
        int rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(sourcePath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (value != null) {
                rotation = Integer.parseInt(value);
            }
            Bitmap frame = retriever.getFrameAtTime(startUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame != null) {
                listener.onFirstFrame(frame);
            }
        } catch (RuntimeException e) {
            throw new IOException("cannot read " + sourcePath, e);
        } finally {
            retriever.release();
        }

        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean written = false;
        try {
            extractor.setDataSource(sourcePath);
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] trackMap = new int[extractor.getTrackCount()];
            int bufferSize = DEFAULT_BUFFER_SIZE;
            int tracks = 0;
            for (int i = 0; i < trackMap.length; i++) {
                trackMap[i] = -1;
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                boolean video = mime != null && mime.startsWith("video/");
                boolean audio = mime != null && mime.startsWith("audio/");
                if (video || (audio && !mute)) {
                    trackMap[i] = muxer.addTrack(format);
                    extractor.selectTrack(i);
                    tracks++;
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            if (tracks == 0) {
                listener.onComplete(-1);
                return;
            }
            muxer.setOrientationHint(rotation);
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long baseUs = Math.max(0, extractor.getSampleTime());
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs > endUs) {
                    break;
                }
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = Math.max(0, timeUs - baseUs);
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            written = true;
        } catch (RuntimeException e) {
            throw new IOException("cannot copy " + sourcePath + " to " + outputPath, e);
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // a muxer that failed to stop also fails to release; the failure is reported above
                }
            }
        }
        if (written) {
            listener.onComplete(0);
        }
    }
}
