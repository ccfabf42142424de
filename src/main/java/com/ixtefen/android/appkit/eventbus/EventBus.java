package com.ixtefen.android.appkit.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyed event bus of the app kit. Listeners are registered under a string key on one of two
 * buses; an event posted under a key reaches every listener registered under it on that bus,
 * on the main thread.
 */
public final class EventBus {

  public enum BusType {
    NETWORK_BUS,
    UI_BUS
  }

  private static final Map<BusType, Map<String, List<EventSubscriber>>> LISTENERS =
      new HashMap<>();
  private static Handler mainHandler;

  private EventBus() {
  }

  public static void register(String key, EventSubscriber listener, BusType type) {
    if (key == null || listener == null) {
      return;
    }
    synchronized (LISTENERS) {
      Map<String, List<EventSubscriber>> bus = LISTENERS.get(type);
      if (bus == null) {
        bus = new HashMap<>();
        LISTENERS.put(type, bus);
      }
      List<EventSubscriber> list = bus.get(key);
      if (list == null) {
        list = new ArrayList<>();
        bus.put(key, list);
      }
      if (!list.contains(listener)) {
        list.add(listener);
      }
    }
  }

  public static void unregister(String key, EventSubscriber listener, BusType type) {
    synchronized (LISTENERS) {
      Map<String, List<EventSubscriber>> bus = LISTENERS.get(type);
      if (bus == null) {
        return;
      }
      List<EventSubscriber> list = bus.get(key);
      if (list != null) {
        list.remove(listener);
        if (list.isEmpty()) {
          bus.remove(key);
        }
      }
    }
  }

  public static void subscribe(String key, EventSubscriber listener, BusType type) {
    register(key, listener, type);
  }

  public static void unsubscribe(String key, EventSubscriber listener, BusType type) {
    unregister(key, listener, type);
  }

  public static void registerListener(String key, EventSubscriber listener, BusType type) {
    register(key, listener, type);
  }

  public static void unregisterListener(String key, EventSubscriber listener, BusType type) {
    unregister(key, listener, type);
  }

  /** Delivers {@code event} to the listeners of {@code key} on the main thread. */
  public static void post(final String key, final EventData event, BusType type) {
    final List<EventSubscriber> targets;
    synchronized (LISTENERS) {
      Map<String, List<EventSubscriber>> bus = LISTENERS.get(type);
      List<EventSubscriber> list = bus == null ? null : bus.get(key);
      if (list == null || list.isEmpty()) {
        return;
      }
      targets = new ArrayList<>(list);
    }
    final EventData payload = event != null ? event : new EventData();
    Runnable deliver = new Runnable() {
      @Override
      public void run() {
        for (EventSubscriber listener : targets) {
          listener.onEvent(payload);
        }
      }
    };
    if (Looper.myLooper() == Looper.getMainLooper()) {
      deliver.run();
    } else {
      mainHandler().post(deliver);
    }
  }

  public static void sendEvent(String key, EventData event, BusType type) {
    post(key, event, type);
  }

  private static synchronized Handler mainHandler() {
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    return mainHandler;
  }
}
