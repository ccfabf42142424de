package com.dalveren.react.sdk.config;

/**
 * Told of each event the SDK tracks: its type and its JSON data.
 */
public interface IEventTrackListener {

    void onEventTrack(int type, String data);
}
