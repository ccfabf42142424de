package com.dalveren.videorecorder.videoprocessor;

/**
 * How a track was processed; the handler reports the ordinal.
 */
public enum SSZAVProcessType {
    TYPE_NONE,
    TYPE_COPY
}
