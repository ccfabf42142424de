/*
 * Requests a page of action ids, always with need_grouped set, tagged with the Android platform
 * type and the app version. fetchIdList sets the starting id and page size, and fetchByGroup sets
 * a group. Both set the category before sending. buildMessage adds last_action_id and groupid only
 * when they are positive.
 */
package com.dalveren.app.network.request.action;

import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper;
import com.dalveren.protocol.action.ActionGetIdList;
import com.dalveren.protocol.action.PlatformType;
import com.squareup.wire.Message;

public class GetActionIdListRequest extends BaseRequest implements ProtoRequest {
	public long lastActionId;
	public long groupId;
	public int requestNumber;
	/**
	 * -1 means no filter value. hasFilterValue compares against it.
	 */
	public int filterValue = -1;
	public int actionCate = 4;

	@Override
	public int getRequestType() {
		return 18;
	}

	@Override
	public Message buildMessage() {
		ActionGetIdList.Builder builder = new ActionGetIdList.Builder()
				.requestid(getNetworkHandler().getRequestId())
				.need_grouped(true)
				.request_number(requestNumber);
		// A last id of 0 or less leaves last_action_id unset in the message.
		if (lastActionId > 0) {
			builder.last_action_id(lastActionId);
		}
		if (hasGroupId()) {
			builder.groupid(groupId);
		}
		builder.action_cate(actionCate);
		builder.platform_type(PlatformType.PLATFORM_TYPE_ANDROID.getValue());
		// The app version string is parsed as an int. If parsing fails, the stack trace is
		// printed, app_version stays unset and the message is still built.
		try {
			builder.app_version(Integer.valueOf(AppManagerHelper.getAppVersion()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.build();
	}

	public long getGroupId() {
		return groupId;
	}

	public long getLastActionId() {
		return lastActionId;
	}

	public int getActionCate() {
		return actionCate;
	}

	public boolean hasGroupId() {
		return groupId > 0;
	}

	public boolean hasFilterValue() {
		return filterValue != -1;
	}

	public void setFilterValue(int filterValue) {
		this.filterValue = filterValue;
	}

	/**
	 * lastActionId and requestNumber keep their earlier values, or 0 on a new instance.
	 */
	public void fetchByGroup(long groupId, int actionCate) {
		this.groupId = groupId;
		this.actionCate = actionCate;
		send();
	}
	
	public void fetchIdList(long lastActionId, int requestNumber, int actionCate) {
		this.lastActionId = lastActionId;
		this.requestNumber = requestNumber;
		this.actionCate = actionCate;
		send();
	}
}
