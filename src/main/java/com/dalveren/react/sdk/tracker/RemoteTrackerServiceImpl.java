/*
 * Receiving end of the tracker RPC: it forwards the type and payload to the SDK's current event
 * tracker, and drops the event with an error log when none is registered.
 */
package com.dalveren.react.sdk.tracker;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.sz.easyrpc.service.anotation.Alias;

public class RemoteTrackerServiceImpl implements IRemoteTrackerService {

	private static final String TAG = "RemoteTrackerServiceImp";

	@Alias
	@Override
	public void track(int type, String data) {
		IEventTracker tracker = ReactSDK.INSTANCE.getEventTracker();
		if (tracker == null) {
			ReactLog.e(TAG, "tracker is null");
			return;
		}
		tracker.track(type, data);
	}
}
