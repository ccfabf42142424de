/*
 * STAND-IN for the media SDK's template export engine (which renders a template timeline, with
 * its effects and transitions, into an mp4 at a given size). This stand-in renders nothing: it
 * copies the timeline's clips one after the other into the output by sample copy (each clip's
 * source range, video and audio tracks of the first clip's kinds), so it works only for clips of
 * the same format, and ignores the size. Returns 0 when written, -1 for an empty timeline or an
 * unreadable clip, -2 when cancelled. Blocking.
 */
package com.dalveren.sz.mediasdk.export;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.dalveren.sz.sspeditor.SSPEditorClip;
import com.dalveren.sz.sspeditor.SSPEditorTimeline;

import java.nio.ByteBuffer;
import java.util.List;

public class TemplateExportEngine {

    public interface CancelSignal {
        boolean isCancelled();
    }

    public int export(SSPEditorTimeline timeline, String outputPath, int width, int height, CancelSignal cancel) {
        List<SSPEditorClip> clips = timeline == null ? null : timeline.getAllClips();
        if (clips == null || clips.isEmpty()) {
            return -1;
        }
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoTrack = -1;
            int audioTrack = -1;
            long offsetUs = 0;
            ByteBuffer buffer = ByteBuffer.allocate(2 * 1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int c = 0; c < clips.size(); c++) {
                SSPEditorClip clip = clips.get(c);
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(clip.getPath());
                    int[] map = new int[extractor.getTrackCount()];
                    for (int i = 0; i < map.length; i++) {
                        map[i] = -1;
                        MediaFormat format = extractor.getTrackFormat(i);
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        if (mime == null) {
                            continue;
                        }
                        if (mime.startsWith("video/")) {
                            if (c == 0 && videoTrack < 0) {
                                videoTrack = muxer.addTrack(format);
                            }
                            map[i] = videoTrack;
                        } else if (mime.startsWith("audio/")) {
                            if (c == 0 && audioTrack < 0) {
                                audioTrack = muxer.addTrack(format);
                            }
                            map[i] = audioTrack;
                        }
                        if (map[i] >= 0) {
                            extractor.selectTrack(i);
                        }
                    }
                    if (c == 0) {
                        if (videoTrack < 0 && audioTrack < 0) {
                            return -1;
                        }
                        muxer.start();
                    }
                    long startUs = (long) (clip.getClipRange().start * 1_000_000);
                    long endUs = startUs + (long) (clip.getClipRange().duration * 1_000_000);
                    extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    long lastUs = 0;
                    while (true) {
                        if (cancel != null && cancel.isCancelled()) {
                            return -2;
                        }
                        int size = extractor.readSampleData(buffer, 0);
                        long timeUs = extractor.getSampleTime();
                        if (size < 0 || timeUs > endUs) {
                            break;
                        }
                        int track = map[extractor.getSampleTrackIndex()];
                        if (track >= 0) {
                            info.offset = 0;
                            info.size = size;
                            info.presentationTimeUs = offsetUs + Math.max(0, timeUs - startUs);
                            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                            muxer.writeSampleData(track, buffer, info);
                            lastUs = Math.max(lastUs, info.presentationTimeUs);
                        }
                        extractor.advance();
                    }
                    offsetUs = Math.max(lastUs + 1, offsetUs + (endUs - startUs));
                } finally {
                    extractor.release();
                }
            }
            muxer.stop();
            return 0;
        } catch (Exception e) {
            return -1;
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // a muxer that never started cannot be released cleanly; the result is already decided
                }
            }
        }
    }
}
