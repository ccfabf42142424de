package com.ixtefen.android.appkit.eventbus;

/**
 * An event payload under the name {@code EventData}; the same as {@link EventListener2}.
 */
public class EventData extends EventListener2 {

  public EventData() {
  }

  public EventData(Object data) {
    super(data);
  }
}
