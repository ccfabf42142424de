package com.dalveren.videorecorder.videoprocessor;

/**
 * A transcoding failure reported through the process handler.
 */
public class VideoProcessException extends Exception {
    public VideoProcessException(String message) {
        super(message);
    }
}
