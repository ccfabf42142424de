package com.dalveren.livetechtrackreport.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Scene ids of the live streaming reports.
 */
public enum SceneID implements ProtoEnum {
    LiveStreaming(1);

    private final int value;

    SceneID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
