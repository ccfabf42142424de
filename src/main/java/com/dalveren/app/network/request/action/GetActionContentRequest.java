/*
 * Fetches content for a list of action ids through the ProtoRequest path. fetchContent stores the
 * list and sends, and buildMessage copies it with the request id into an ActionGetContent message.
 */
package com.dalveren.app.network.request.action;

import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.protocol.action.ActionGetContent;
import com.squareup.wire.Message;

import java.util.List;

public class GetActionContentRequest extends BaseRequest implements ProtoRequest {
	public List<Long> actionIdList;
	/**
	 * -1 marks that no id is set, and hasActionId treats any value of 0 or less as unset.
	 * buildMessage sends only the list, so this value stays local to the request.
	 */
	public long actionId = -1L;

	@Override
	public int getRequestType() {
		return 105;
	}

	@Override
	public Message buildMessage() {
		ActionGetContent.Builder builder = new ActionGetContent.Builder()
				.requestid(getNetworkHandler().getRequestId())
				.actionid_list(actionIdList);
		return builder.build();
	}

	public long getActionId() {
		return actionId;
	}

	public boolean hasActionId() {
		return actionId > 0;
	}

	public void setActionId(long actionId) {
		this.actionId = actionId;
	}
	
	/**
	 * Replaces any earlier list, then sends.
	 */
	public void fetchContent(List<Long> actionIds) {
		this.actionIdList = actionIds;
		send();
	}
}
