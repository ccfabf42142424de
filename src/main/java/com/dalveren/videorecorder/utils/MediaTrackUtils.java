package com.dalveren.videorecorder.utils;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.dalveren.videorecorder.videoprocessor.AudioExtractor;

/**
 * Finds the audio or video track of an extractor and creates decoders.
 */
public class MediaTrackUtils {

    public static String getMimeType(MediaFormat format) {
        return format.getString(MediaFormat.KEY_MIME);
    }

    /** Index of the first track whose mime type starts with prefix, or -1. */
    public static int findTrack(AudioExtractor extractor, String prefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = getMimeType(extractor.getTrackFormat(i));
            if (mime != null && mime.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the first audio track, or -1; does not select it. */
    public static int findAudioTrackIndex(AudioExtractor extractor) {
        return findTrack(extractor, "audio/");
    }

    /** Finds the first audio track and selects it; -1 when there is none. */
    public static int findAudioTrack(AudioExtractor extractor) {
        int index = findAudioTrackIndex(extractor);
        if (index >= 0) {
            extractor.selectTrack(index);
        }
        return index;
    }

    public static int getAudioTrackIndex(AudioExtractor extractor) {
        return findAudioTrack(extractor);
    }

    /** Index of the first video track, or -1; the caller selects it. */
    public static int findVideoTrack(AudioExtractor extractor) {
        return findTrack(extractor, "video/");
    }

    /** A started decoder for format rendering to surface, or null when none can be made. */
    public static MediaCodec createDecoder(MediaFormat format, Surface surface) {
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(getMimeType(format));
            codec.configure(format, surface, null, 0);
            return codec;
        } catch (Exception e) {
            if (codec != null) {
                codec.release();
            }
            return null;
        }
    }
}
