/*
 * Carries one snapshot of player state to JavaScript as onVideoStateChanged. The values are fixed
 * at construction and put into a map when the event is dispatched. Duration and position are
 * turned from milliseconds into seconds; the other fields pass through unchanged.
 */
package com.dalveren.react.modules.videoview;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class VideoStateEvent extends Event<VideoStateEvent> {
  public final String state;
  public final boolean isPlaying;
  public final boolean isMuted;
  public final int duration;
  public final int currentPosition;
  public final int sourceWidth;
  public final int sourceHeight;
  public final float pixelWidthHeightRatio;
  public final int rotation;
  public final int errorCode;
  public final String errorMessage;

  public VideoStateEvent(
    int viewTag,
    String state,
    boolean isPlaying,
    int duration,
    int currentPosition,
    boolean isMuted,
    int sourceWidth,
    int sourceHeight,
    float pixelWidthHeightRatio,
    int rotation,
    int errorCode,
    String errorMessage) {
    super(viewTag);
    this.duration = duration;
    this.state = state;
    this.isPlaying = isPlaying;
    this.currentPosition = currentPosition;
    this.isMuted = isMuted;
    this.sourceWidth = sourceWidth;
    this.sourceHeight = sourceHeight;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.rotation = rotation;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
  }

  public final WritableMap serializeEventData() {
    WritableMap map = Arguments.createMap();
    map.putString("state", state);
    map.putBoolean("isPlaying", isPlaying);
    // Example: 90500 ms becomes 90.5 seconds.
    map.putDouble("duration", (double) duration / 1000.0);
    map.putDouble("currentPosition", (double) currentPosition / 1000.0);
    map.putBoolean("isMuted", isMuted);
    map.putInt("sourceWidth", sourceWidth);
    map.putInt("sourceHeight", sourceHeight);
    map.putDouble("pixelWidthHeightRatio", (double) pixelWidthHeightRatio);
    map.putInt("rotation", rotation);
    // -1 for ordinary state events; for errors, the ExoPlaybackException type.
    map.putInt("errorCode", errorCode);
    // May be null when PlayerErrorHelper finds no message for the error.
    map.putString("errorMessage", errorMessage);
    return map;
  }

  @Override
  public String getEventName() {
    return "onVideoStateChanged";
  }
}
