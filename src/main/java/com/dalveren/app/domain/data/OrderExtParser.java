/*
 * Decodes an OrderExtInfo protobuf from bytes, returning null for null input or for an
 * IOException, which is logged; other exceptions propagate to the caller.
 */
package com.dalveren.app.domain.data;

import com.dalveren.app.network.ProtoParser;
import com.dalveren.log.LogUtil;
import com.dalveren.protocol.shop.OrderExtInfo;

import java.io.IOException;

public class OrderExtParser {

    public static OrderExtInfo parseOrderExtInfo(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return ProtoParser.WireParser.parseFrom(data, 0, data.length, OrderExtInfo.class);
        } catch (IOException e) {
            LogUtil.logException("OrderParser", e);
            return null;
        }
    }
}
