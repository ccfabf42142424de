package com.dalveren.protocol.coreserver.protocol;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum MessageType.
 */
public enum MessageType implements ProtoEnum {
    MESSAGE_TYPE_REQUEST(1);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
