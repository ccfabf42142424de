package com.dalveren.leego.eventbus;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The engine's event bus: posted events are handed to the matching handlers on the main thread. */
public class BusSupport {
    private final List<EventHandlerWrapper> handlers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventHandlerWrapper wrapEventHandler(String type, String producer, Object subscriber, String action) {
        return new EventHandlerWrapper(type, producer, subscriber, action);
    }

    public static Event obtainEvent(String type, String sourceId, Map<String, String> args, Object data) {
        Event event = new Event();
        event.type = type;
        event.sourceId = sourceId;
        if (args != null) {
            event.args.putAll(args);
        }
        event.data = data;
        return event;
    }

    public void register(EventHandlerWrapper handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void unregister(EventHandlerWrapper handler) {
        handlers.remove(handler);
    }

    public boolean post(final Event event) {
        if (event == null) {
            return false;
        }
        mainHandler.post(() -> dispatch(event));
        return true;
    }

    private void dispatch(Event event) {
        List<EventHandlerWrapper> targets = new ArrayList<>();
        for (EventHandlerWrapper handler : handlers) {
            if (handler.accepts(event)) {
                targets.add(handler);
            }
        }
        for (EventHandlerWrapper handler : targets) {
            handler.handleEvent(event);
        }
    }
}
