package com.dalveren.livetechtrackreport.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Event ids of the live tech RTC reports (header id of each event).
 */
public enum LiveTechEventID implements ProtoEnum {
    RTCGeneralEvent(1),
    RTCExceptionEvent(2),
    RTCFirstFrameEvent(3),
    RTCSettingParamsEvent(4);

    private final int value;

    LiveTechEventID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
