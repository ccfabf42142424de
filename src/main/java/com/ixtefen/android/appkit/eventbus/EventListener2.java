package com.ixtefen.android.appkit.eventbus;

/**
 * The payload of one event on the {@link EventBus}: listeners read {@link #data}.
 */
public class EventListener2 {

  public Object data;

  public EventListener2() {
  }

  public EventListener2(Object data) {
    this.data = data;
  }
}
