/*
 * Tells the server the last chat message read from a user. setChatLastRead stores the user and
 * message ids and sends, and buildPacket encodes them with the request id.
 */
package com.dalveren.app.network.request;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.protocol.action.SetChatLastRead;

public class SetChatLastReadRequest extends BaseRequest {
	
	public int userId;
	public long msgId;

	@Override
	public DataPacket buildPacket() {
		// This runs while the packet is being built, so every send records this request in
		// RequestRegistry before NetworkManager receives the packet.
		RequestRegistry.getInstance().putRequest(this);
		SetChatLastRead.Builder builder = new SetChatLastRead.Builder()
				.requestid(getNetworkHandler().getRequestId())
				.userid(userId)
				.msgid(msgId);
		SetChatLastRead request = builder.build();
		return new DataPacket(35, request.toByteArray());
	}

	public void setChatLastRead(int userId, long msgId) {
		this.userId = userId;
		this.msgId = msgId;
		send();
	}
}
