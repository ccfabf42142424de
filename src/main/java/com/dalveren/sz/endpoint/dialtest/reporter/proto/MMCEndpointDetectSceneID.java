package com.dalveren.sz.endpoint.dialtest.reporter.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Scene id of the endpoint dial test report.
 */
public enum MMCEndpointDetectSceneID implements ProtoEnum {
    MMCEndpointScene(1);

    private final int value;

    MMCEndpointDetectSceneID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
