package com.dalveren.sz.picuploadsdk.report.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Scene id of the image upload reports.
 */
public enum ImageUploadSceneID implements ProtoEnum {
    VideoUpoladScene(1);

    private final int value;

    ImageUploadSceneID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
