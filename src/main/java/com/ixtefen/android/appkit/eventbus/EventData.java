package com.ixtefen.android.appkit.eventbus;

/**
 * The payload of one event on the {@link EventBus}: listeners read {@link #data}.
 */
public class EventData {

  public Object data;

  public EventData() {
  }

  public EventData(Object data) {
    this.data = data;
  }
}
