package com.ixtefen.android.appkit.eventbus;

/**
 * One named event of a bus registry: {@link #setData} sets the payload, {@link #fire()} posts
 * it under the event's key.
 */
public class EventNotifier<T> {

  private final String key;
  private final EventBus.BusType type;
  private T data;

  public EventNotifier(String key, EventBus.BusType type) {
    this.key = key;
    this.type = type;
  }

  public EventNotifier<T> setData(T data) {
    this.data = data;
    return this;
  }

  public void fire() {
    EventBus.post(key, new EventData(data), type);
  }

  public void send() {
    fire();
  }

  public void post() {
    fire();
  }

  public void broadcast() {
    fire();
  }
}
