/*
 * Carries one playback position tick to JavaScript as the onVideoPlaying event, with the position
 * turned from milliseconds into seconds.
 */
package com.dalveren.react.modules.videoview;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class VideoPlayingEvent extends Event<VideoPlayingEvent> {
  public final int currentPosition;

  public VideoPlayingEvent(int viewTag, int currentPosition) {
    super(viewTag);
    this.currentPosition = currentPosition;
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
  }

  public final WritableMap serializeEventData() {
    WritableMap map = Arguments.createMap();
    // Example: 1500 ms becomes 1.5.
    map.putDouble("currentPosition", (double) currentPosition / 1000.0);
    return map;
  }

  @Override
  public String getEventName() {
    return "onVideoPlaying";
  }
}
