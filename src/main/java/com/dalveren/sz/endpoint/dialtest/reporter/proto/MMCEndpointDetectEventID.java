package com.dalveren.sz.endpoint.dialtest.reporter.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Event id of the endpoint dial test report.
 */
public enum MMCEndpointDetectEventID implements ProtoEnum {
    MMCEndpointDetectReportEvent(1);

    private final int value;

    MMCEndpointDetectEventID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
