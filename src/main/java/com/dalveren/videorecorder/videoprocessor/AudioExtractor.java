package com.dalveren.videorecorder.videoprocessor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the compressed samples of a media file through the platform MediaExtractor.
 */
public class AudioExtractor {

    public final MediaExtractor extractor = new MediaExtractor();
    /** The ExtractorFlags setting this extractor was opened with. */
    public final boolean flagEnabled;

    public AudioExtractor(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }

    public void setDataSource(String path) throws IOException {
        extractor.setDataSource(path);
    }

    public int getTrackCount() {
        return extractor.getTrackCount();
    }

    public MediaFormat getTrackFormat(int index) {
        return extractor.getTrackFormat(index);
    }

    public void selectTrack(int index) {
        extractor.selectTrack(index);
    }

    public void seekTo(long timeUs, int mode) {
        extractor.seekTo(timeUs, mode);
    }

    public int readSampleData(ByteBuffer buffer, int offset) {
        return extractor.readSampleData(buffer, offset);
    }

    public boolean advance() {
        return extractor.advance();
    }

    public long getSampleTime() {
        return extractor.getSampleTime();
    }

    public int getSampleFlags() {
        return extractor.getSampleFlags();
    }

    public int getSampleTrackIndex() {
        return extractor.getSampleTrackIndex();
    }

    public void release() {
        extractor.release();
    }
}
