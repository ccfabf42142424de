/*
 * Reports a user with a reason. reportUser stores both values and sends, and buildPacket copies
 * them with the request id into a ReportUser message.
 */
package com.dalveren.app.network.request;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.protocol.action.ReportUser;

public class ReportUserRequest extends BaseRequest {

	public long userId;
    public String reason;
    
    @Override
    public DataPacket buildPacket() {
    	ReportUser.Builder builder = new ReportUser.Builder();
		builder.requestid(getNetworkHandler().getRequestId())
			.reason(this.reason)
			.userid(this.userId);
    	return new DataPacket(26, builder.build().toByteArray());
    }
    
    /**
     * Overwrites both fields on each call, then sends.
     */
    public void reportUser(long userId, String reason) {
    	this.userId = userId;
    	this.reason = reason;
    	send();
    }
}
