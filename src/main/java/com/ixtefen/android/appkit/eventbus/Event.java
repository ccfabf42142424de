package com.ixtefen.android.appkit.eventbus;

/**
 * An event payload under the name {@code Event}; the same as {@link EventData}.
 */
public class Event extends EventData {

  public Event() {
  }

  public Event(Object data) {
    super(data);
  }
}
