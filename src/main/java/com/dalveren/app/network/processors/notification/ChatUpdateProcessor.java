/*
 * Applies a server-side read notification for one chat. It records the read message id in the
 * shared chat badge store, resyncs that chat if a badge resync is already running, and then posts
 * the store's unread count on the network bus.
 */
package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.manager.ChatBadgeResyncManager;
import com.dalveren.app.util.LogFormatter;
import com.dalveren.protocol.action.Notification;

public class ChatUpdateProcessor implements NotificationProcessor.NotificationHandler {

    @Override
    public void process(Notification data) {

        // The chat is keyed by the notification's userid field, and msgid carries the read
        // position.
        int chatId = DataMapper.intOrMinusOne(LogFormatter.checkNotNull("ChatUpdateProcessor", data.userid));
        long chatRead = DataMapper.longOrMinusOne(data.msgid);

        ChatBadgeStore chatBadgeStore = ShopeeApplication.get().getComponent().chatBadgeStore();
        ChatBadgeResyncManager chatBadgeResyncManager = ShopeeApplication.get().getComponent().chatBadgeResyncManager();
        chatBadgeStore.setServerRead(chatId, chatRead);

        if (chatBadgeResyncManager.isSyncing()) {
            chatBadgeResyncManager.syncChatAsync(chatId, true, true);
        }
        // Posted after the store update, so the count already includes this read.
        EventBus.post("CHAT_BADGE_UPDATE2", new EventData(chatBadgeStore.getUnreadCount()), EventBus.BusType.NETWORK_BUS);
    }

}
