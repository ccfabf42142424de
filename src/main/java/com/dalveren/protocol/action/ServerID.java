package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum ServerID.
 */
public enum ServerID implements ProtoEnum {
    CORE_SERVER_EXT(1);

    private final int value;

    ServerID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
