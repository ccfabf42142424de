/*
 * Decodes the hot hashtag list response for command 175 and passes it to a handler taken from the
 * application component. When the response succeeds, the handler turns each entry into a
 * '#'-prefixed string and hands the list to the event bus's register under HOT_HASH_TAG_LOAD.
 */
package com.dalveren.app.network.processors;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.protocol.action.HotHashTagInfo;
import com.dalveren.protocol.action.ResponseGetHotHashTagList;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HotHashTagProcessor extends BaseProcessor {

    @Override
    public int getCommandId() {
        return 175;
    }

    @Override
    public void handleResponse(byte[] response, int length) throws IOException {
        ResponseGetHotHashTagList proto;
        // Only the first length bytes of response are decoded, so a larger reused buffer works.
        proto = ProtoParser.WIRE
                .parseFrom(response, 0, length, ResponseGetHotHashTagList.class);
        getHotHashTagHandler().publishHashTags(proto);
    }

    public final HotHashTagHandler getHotHashTagHandler() {
        return ShopeeApplication.get().getComponent().getHotHashTagProcessor();
    }

    public static class HotHashTagHandler {

        public final EventBusWrapper eventBus;

        public HotHashTagHandler(EventBusWrapper eventBus) {
            this.eventBus = eventBus;
        }

        public final boolean isSuccess(ResponseGetHotHashTagList resp) {
            return resp.errcode.intValue() == 0;
        }

        public void publishHashTags(ResponseGetHotHashTagList proto) {
            // Any nonzero errcode drops the response without sending an event.
            if (!isSuccess(proto)) {
                return;
            }

            // A null list sends nothing, while an empty list still sends an empty list. For
            // example, a hashtag value sale becomes #sale.
            if (proto.hashtag_list != null) {
                List<String> hashTags = new ArrayList<>();
                for (HotHashTagInfo hashTagInfo : proto.hashtag_list) {
                    hashTags.add("#" + hashTagInfo.hashtag);
                }

                eventBus.register("HOT_HASH_TAG_LOAD", new EventData(hashTags));
            }
        }
    }
}
