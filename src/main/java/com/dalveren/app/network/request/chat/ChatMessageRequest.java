/*
 * Sends one chat message, either a regular DBChatMessage or a business DBBizChatMessage, using the
 * ApiRequest passed to the constructor. Each send method stores its message, registers this
 * request in RequestRegistry and sends. buildPacket fills a ChatMsg from whichever message field
 * is set.
 */
package com.dalveren.app.network.request.chat;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.database.orm.bean.DBChatMessage;
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage;
import com.dalveren.app.network.ApiRequest;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.protocol.action.ChatEntryPoint;
import com.dalveren.protocol.action.ChatMsg;
import com.dalveren.protocol.action.ChatReferer;

import okio.ByteString;

public class ChatMessageRequest extends BaseRequest {

	public DBChatMessage chatMessage;
	public DBBizChatMessage bizChatMessage;

	public int sellerUserId;

	public ChatMessageRequest(ApiRequest networkHandler) {
		super(networkHandler);
	}

	@Override
	public DataPacket buildPacket() {
		ChatMsg.Builder builder = new ChatMsg.Builder();
		// If both fields are set, the regular message wins. If neither is set, a ChatMsg with no
		// fields filled is sent.
		if (chatMessage != null) {
			fillChatMessage(builder);
		} else if (bizChatMessage != null) {
			fillBizChatMessage(builder);
		}
		return new DataPacket(59, builder.build().toByteArray());
	}

	/**
	 * Business messages carry biz_id and conversation_id in place of the receiver, shop, item and
	 * order fields, and no signature is added.
	 */
	public final void fillBizChatMessage(ChatMsg.Builder builder) {
		builder.requestid(getNetworkHandler().getRequestId()).msgid(bizChatMessage.getMessageId())
				.content(ByteString.of(bizChatMessage.getContent()))
				.biz_id(bizChatMessage.getBizId())
				.conversation_id(bizChatMessage.getConvId())
				.from_userid(bizChatMessage.getFromUser())
				.timestamp(bizChatMessage.getTimestamp())
				.opt(4)
				.type(bizChatMessage.getType());
	}

	public final void fillChatMessage(ChatMsg.Builder builder) {
		// An entry point of 0 or less falls back to ENTRY_POINT_NA. For example, 0 becomes
		// ENTRY_POINT_NA's value, while 3 is kept.
		final ChatReferer referer = new ChatReferer.Builder().entry_point(chatMessage.getEntryPoint() > 0 ?
				chatMessage.getEntryPoint() :
				ChatEntryPoint.ENTRY_POINT_NA.getValue()).build();
		builder.requestid(getNetworkHandler().getRequestId()).msgid(chatMessage.getMsgId())
				.content(ByteString.of(chatMessage.getContent()))
				.from_userid(chatMessage.getFromUser()).to_userid(chatMessage.getToUser())
				.timestamp(chatMessage.getTimestamp())
				.opt(4).type(chatMessage.getType())
				.seller_userid(sellerUserId).support_faq(true).shopid(chatMessage.getShopId())
				.itemid(chatMessage.getItemId()).orderid(chatMessage.getOrderId()).chatid(chatMessage.getChatId())
				.referer(referer).send_options(DBChatMessage.getSendOptions(chatMessage));

		// modelid is set only for ids greater than 0.
		if (chatMessage.getModelId() > 0) {
			builder.modelid(chatMessage.getModelId());
		}

		// Must run last: the signature reads from_userid, to_userid and type back from the
		// builder, so those fields must already be set.
		ChatSignatureHelper.addSignature(builder);
	}

	public void sendChatMessage(DBChatMessage chatMessage, int sellerId) {
		this.sellerUserId = sellerId;
		this.chatMessage = chatMessage;
		// register runs before send, so the registry holds this request by the time the packet
		// reaches NetworkManager.
		register();
		send();
	}

	public void sendBizChatMessage(DBBizChatMessage bizChatMessage) {
        this.bizChatMessage = bizChatMessage;
        register();
        send();
    }
}
