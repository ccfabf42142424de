package com.ixtefen.android.appkit.eventbus;

/**
 * An event payload under the name {@code Event}; the same as {@link EventListener2}.
 */
public class Event extends EventListener2 {

  public Event() {
  }

  public Event(Object data) {
    super(data);
  }
}
