package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum ChatBundleMsgType.
 */
public enum ChatBundleMsgType implements ProtoEnum {
    FAQ_HISTORY_MSG(1);

    private final int value;

    ChatBundleMsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
