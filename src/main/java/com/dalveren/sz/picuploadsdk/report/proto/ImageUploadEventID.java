package com.dalveren.sz.picuploadsdk.report.proto;

import com.squareup.wire.ProtoEnum;

/**
 * Event ids of the image upload reports.
 */
public enum ImageUploadEventID implements ProtoEnum {
    MMSImgPreuploadEvent(1),
    MMSImgFileTransferEvent(2),
    MMSImgNotifyEvent(3);

    private final int value;

    ImageUploadEventID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
