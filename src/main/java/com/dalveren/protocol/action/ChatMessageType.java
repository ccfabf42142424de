package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum ChatMessageType.
 */
public enum ChatMessageType implements ProtoEnum {
    MSG_TYPE_GENERAL_OPTION_PACK(1);

    private final int value;

    ChatMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
