package com.dalveren.videorecorder.videoprocessor;

import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.dalveren.sz.ffmpeg.FfmpegLibrary;
import com.dalveren.videorecorder.utils.MediaTrackUtils;

/**
 * Picks how a video file is decoded.
 */
public class VideoProcessorUtils {

    /**
     * 1 (FFmpeg) when no platform decoder takes the file's video track, or the file cannot be
     * read, and the FFmpeg library is loaded; 0 (MediaCodec) otherwise.
     */
    public static int getDecodeMode(String path) {
        if (!FfmpegLibrary.isAvailable()) {
            return 0;
        }
        AudioExtractor source = new AudioExtractor(false);
        try {
            source.setDataSource(path);
            int track = MediaTrackUtils.findVideoTrack(source);
            if (track < 0) {
                return 0;
            }
            MediaFormat format = source.getTrackFormat(track);
            String decoder = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format);
            return decoder == null ? 1 : 0;
        } catch (Exception e) {
            return 1;
        } finally {
            source.release();
        }
    }
}
