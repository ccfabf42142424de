package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum PlatformType.
 */
public enum PlatformType implements ProtoEnum {
    PLATFORM_TYPE_ANDROID(1);

    private final int value;

    PlatformType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
