package com.dalveren.app.network.request.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.util.ListUtils;
import com.dalveren.protocol.action.ChatReady;

import java.util.List;

/**
 * Sends a ChatReady with the last received message id, either for the given business chats
 * or for the regular chat.
 */
public class ChatReadyRequest extends BaseRequest {

	@Nullable
	public List<Integer> bizIds;

	@Override
	public DataPacket buildPacket() {
		ChatReady.Builder builder = new ChatReady.Builder();
		builder.inapp_timestamp(ShopeeApplication.get().getComponent().uiStatusStore().getInAppTimestamp())
				.requestid(getNetworkHandler().getRequestId());
		// With a non-empty bizIds list, the last id comes from the business chat badge store and
		// no_need_chat is false. A null or empty list uses the regular chat badge store and sets
		// no_need_chat false.
		if (!ListUtils.isEmpty(bizIds)) {
			builder.last_msgid(ShopeeApplication.get().getComponent().bizChatBadgeStore().getMaxLastReceivedMsgId())
					.biz_ids(bizIds).no_need_chat(false);
		} else {
			builder.last_msgid(ShopeeApplication.get().getComponent().chatBadgeStore().getMaxLastReceived())
					.no_need_chat(false);
		}
		return new DataPacket(74, builder.build().toByteArray());
	}

	public void sendWithBizIds(@NonNull List<Integer> bizIds) {
		this.bizIds = bizIds;
		send();
	}
}
