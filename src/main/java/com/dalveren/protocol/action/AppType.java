package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum AppType.
 */
public enum AppType implements ProtoEnum {
    APP_TYPE_SHOPEEPAY_MERCHANT(1);

    private final int value;

    AppType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
