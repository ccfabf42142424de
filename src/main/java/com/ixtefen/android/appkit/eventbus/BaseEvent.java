package com.ixtefen.android.appkit.eventbus;

/**
 * Base class of typed event payloads; the payload object is the event itself.
 */
public abstract class BaseEvent extends EventData {

  public BaseEvent() {
    data = this;
  }
}
