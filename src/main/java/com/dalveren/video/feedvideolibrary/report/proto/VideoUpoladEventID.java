package com.dalveren.video.feedvideolibrary.report.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Event ids of the video upload reports.
 */
public enum VideoUpoladEventID implements ProtoEnum {
    MMSGetTokenEvent(1),
    MMSPreUploadEvent(2),
    MMSFileTransferEvent(3),
    MMSReportUploadEvent(4);

    private final int value;

    VideoUpoladEventID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
