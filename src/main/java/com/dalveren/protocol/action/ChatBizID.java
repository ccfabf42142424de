package com.dalveren.protocol.action;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum ChatBizID.
 */
public enum ChatBizID implements ProtoEnum {
    CHAT_BIZ_ID_UNKNOWN(0),
    CHAT_BIZ_ID_SHOPEE_FOOD_CHAT(1),
    CHAT_BIZ_ID_BUYER_FOOD_MERCHANT_CHAT(2),
    CHAT_BIZ_ID_BUYER_FOOD_DRIVER_CHAT(3),
    CHAT_BIZ_ID_SPX_LOGISTICS_CHAT(4),
    CHAT_BIZ_ID_SPX_INSTANT_CHAT(5),
    CHAT_BIZ_ID_BUYER_3PL_DRIVER_CHAT(6);

    private final int value;

    ChatBizID(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
