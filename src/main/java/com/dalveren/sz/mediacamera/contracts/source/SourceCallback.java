package com.dalveren.sz.mediacamera.contracts.source;

/**
 * The owner of a video source, handed to it when it is made.
 */
public interface SourceCallback {
}
