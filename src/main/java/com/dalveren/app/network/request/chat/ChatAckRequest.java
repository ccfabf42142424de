/*
 * submitAck checks both ids, stores them and sends. buildPacket puts them with the request id into
 * a MsgAck message.
 */
package com.dalveren.app.network.request.chat;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.log.LogUtil;
import com.dalveren.protocol.action.MsgAck;

/**
 * Sends an acknowledgement to the server for a received chat message.
 */
public class ChatAckRequest extends BaseRequest {

	/**
	 * Boxed so that null can be checked. submitAck returns early on null.
	 */
	public Long msgId;
	public Long chatId;

	@Override
	public DataPacket buildPacket() {
		MsgAck.Builder builder = new MsgAck.Builder();
		builder.requestid(getNetworkHandler().getRequestId()).chatid(chatId).msgid(msgId);
		return new DataPacket(61, builder.build().toByteArray());
	}

	public void submitAck(Long msgId, Long chatId) {
		// If either id is null, a warning is logged and nothing is sent. The fields keep any
		// values from before.
		if (msgId == null || chatId == null) {
			LogUtil.w("ChatAckRequest", "invalid params, messageId or chatId = null");
			return;
		}
		this.msgId = msgId;
		this.chatId = chatId;
		send();
	}
}
