package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum CommandExt.
 */
public enum CommandExt implements ProtoEnum {
    CMD_TOB_TOKEN_LOGIN(1),
    CMD_TOB_LOGOUT(2),
    CMD_CLIENT_STATS(3);

    private final int value;

    CommandExt(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
