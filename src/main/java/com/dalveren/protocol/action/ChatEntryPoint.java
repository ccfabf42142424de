package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum ChatEntryPoint.
 */
public enum ChatEntryPoint implements ProtoEnum {
    ENTRY_POINT_NA(0);

    private final int value;

    ChatEntryPoint(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
