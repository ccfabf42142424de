package com.dalveren.livetechtrackreport.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Scene ids of the live tech RTC reports.
 */
public enum LiveTechSceneID implements ProtoEnum {
    RtcLianMai(1);

    private final int value;

    LiveTechSceneID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
