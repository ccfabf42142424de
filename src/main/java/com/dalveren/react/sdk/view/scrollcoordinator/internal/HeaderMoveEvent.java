/*
 * Carries a header offset from the native view to JavaScript and reuses instances from a shared
 * pool. obtain fills a pooled or new event, dispatch sends offsetY in dp with the sign flipped,
 * and onDispose returns the event to the pool.
 */
package com.dalveren.react.sdk.view.scrollcoordinator.internal;

import androidx.core.util.Pools;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class HeaderMoveEvent extends Event<HeaderMoveEvent> {

  /**
   * Synchronized so events can be acquired and released on different threads; it keeps at most
   * eight idle events.
   */
  private static final Pools.SynchronizedPool<HeaderMoveEvent> EVENTS_POOL =
      new Pools.SynchronizedPool<>(8);

  private int offsetY;

  private HeaderMoveEvent() {

  }

  private void initMove(int viewTag, int offsetY) {
    super.init(viewTag);
    this.offsetY = offsetY;
  }

  public static HeaderMoveEvent obtain(int viewTag, int offsetY) {
    HeaderMoveEvent event = EVENTS_POOL.acquire();
    if (event == null) {
      event = new HeaderMoveEvent();
    }
    event.initMove(viewTag, offsetY);
    return event;
  }

  private WritableMap serializeEventData() {
    WritableMap eventData = Arguments.createMap();
    // Convert to DIP and invert the sign
    int diffY = (int) PixelUtil.toDIPFromPixel(offsetY);
    // For 30 px at density 2 the result is 15 dp, which is sent as -15; the int cast drops any
    // fraction before the sign is flipped.
    eventData.putInt("offsetY", diffY * -1);
    return eventData;
  }


  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
  }

  @Override
  public void onDispose() {
    EVENTS_POOL.release(this);
  }

  @Override
  public String getEventName() {
    return "onHeaderMoveRSCV";
  }
}
