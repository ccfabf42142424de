package com.dalveren.app.network.processors.notification;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.protocol.action.Notification;
import com.dalveren.protocol.shop.chat.inappnoti.MassApiConversationInfo;
import com.dalveren.protocol.shop.chat.inappnoti.MultiReadNotification;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chats read on the server: their messages leave the chat badge, which shows the new count. */
@RunWith(RobolectricTestRunner.class)
public class ChatMultiMarkReadProcessorTest {

    @Test
    public void serverReadMarksClearReadChatsFromTheUnreadCount() {
        ChatBadgeStore badges = ShopeeApplication.get().getComponent().chatBadgeStore();
        badges.onMessageArrived(5, 100);
        badges.onMessageArrived(5, 101);
        badges.onMessageArrived(6, 200);
        List<Object> counts = new ArrayList<>();
        EventBus.subscribe("CHAT_BADGE_LOAD", new EventSubscriber() {
            @Override
            public void onEvent(EventData event) {
                counts.add(event.data);
            }
        }, EventBus.BusType.NETWORK_BUS);

        MultiReadNotification read = new MultiReadNotification.Builder().mass_api_conversation_infos(
                Collections.singletonList(new MassApiConversationInfo.Builder()
                        .user_id(5L).msg_id(101L).conversation_id(9L).build())).build();
        new ChatMultiMarkReadProcessor().process(new Notification.Builder()
                .general_bytes(ByteString.of(read.toByteArray())).build());

        assertEquals(Collections.singletonList(1), counts);
    }
}
