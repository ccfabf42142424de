/*
 * Removes an activity either by its id or by a group and action pair. Each public method sets mode
 * and its own fields, then sends, and buildPacket chooses which fields to encode from mode.
 */
package com.dalveren.app.network.request;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.protocol.action.RemoveActivity;

public class RemoveActivityRequest extends BaseRequest {
	// 0: remove by activity id, 1: remove by group and action id
	public int mode;
	public int activityId;
	public long actionId;
	public long groupId;

	public int getActivityId() {
		return activityId;
	}

	public int getMode() {
		return mode;
	}

	public long getActionId() {
		return actionId;
	}

	public long getGroupId() {
		return groupId;
	}

	@Override
	public DataPacket buildPacket() {
		RemoveActivity.Builder builder = new RemoveActivity.Builder();
		// Any mode other than 0 takes the second branch, which sends activity_id as 0. For
		// example, removeByGroupAction(7, 3) sends activity_id 0, groupid 3 and action_id 7.
		if (mode == 0) {
			builder.requestid(getNetworkHandler().getRequestId())
					.activity_id(activityId);
		} else {
			builder.requestid(getNetworkHandler().getRequestId())
					.activity_id(0)
					.groupid(groupId)
					.action_id(actionId);
		}
		return new DataPacket(96,
				builder.build().toByteArray());
	}

	/**
	 * Only the fields for the chosen mode are set. Values from an earlier call stay in the
	 * instance but are not encoded.
	 */
	public void removeByGroupAction(long actionId, long groupId) {
		this.actionId = actionId;
		this.groupId = groupId;
		mode = 1;
		send();
	}

	public void removeByActivityId(int activityId) {
		this.activityId = activityId;
		mode = 0;
		send();
	}
}
