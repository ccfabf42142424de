package com.dalveren.video.feedvideolibrary.report.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Scene id of the video upload reports.
 */
public enum VideoUpoladrSceneID implements ProtoEnum {
    VideoUpoladScene(1);

    private final int value;

    VideoUpoladrSceneID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
