/*
 * Reports a shop item with a reason. reportItem stores the shop id, item id and reason, then
 * sends, and buildPacket copies them with the request id into a ReportItem message.
 */
package com.dalveren.app.network.request;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.protocol.action.ReportItem;

public class ReportItemRequest extends BaseRequest {
	public String reason;
	public long shopId;
	public long itemId;
	
	@Override
	public DataPacket buildPacket() {
		ReportItem.Builder builder = new ReportItem.Builder();
		builder.requestid(getNetworkHandler().getRequestId())
			   .shopid(shopId)
			   .itemid(itemId)
			   .reason(reason);
		return new DataPacket(29, builder.build().toByteArray());
	}
	
	/**
	 * Each call overwrites all three fields before sending.
	 */
	public void reportItem(long shopId, long itemId, String reason) {
		this.shopId = shopId;
		this.itemId = itemId;
		this.reason = reason;
		send();
	}
}
