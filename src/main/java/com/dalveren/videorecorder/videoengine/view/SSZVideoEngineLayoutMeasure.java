package com.dalveren.videorecorder.videoengine.view;

/**
 * Works out how a video engine view is laid out; the preview surface creates one when it is built.
 */
public class SSZVideoEngineLayoutMeasure {

    public SSZVideoEngineLayoutMeasure() {
    }
}
