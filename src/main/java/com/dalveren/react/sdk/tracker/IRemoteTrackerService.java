package com.dalveren.react.sdk.tracker;

/**
 * RPC contract the main process serves: tracking an event raised in another process.
 */
public interface IRemoteTrackerService {

    void track(int type, String data);
}
