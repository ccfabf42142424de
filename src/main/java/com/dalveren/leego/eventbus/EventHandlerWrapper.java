package com.dalveren.leego.eventbus;

import android.util.Log;
import java.lang.reflect.Method;

/**
 * Calls the named method of a subscriber for the events of one type (and, when given, one
 * producer). The method takes one Event.
 */
public class EventHandlerWrapper {
    public final String type;
    public final String producer;
    private final Object subscriber;
    private final String action;
    private Method method;

    public EventHandlerWrapper(String type, String producer, Object subscriber, String action) {
        this.type = type;
        this.producer = producer;
        this.subscriber = subscriber;
        this.action = action;
    }

    boolean accepts(Event event) {
        return type.equals(event.type) && (producer == null || producer.equals(event.sourceId));
    }

    public void handleEvent(Event event) {
        try {
            if (method == null) {
                method = findMethod(subscriber.getClass());
            }
            method.invoke(subscriber, event);
        } catch (ReflectiveOperationException e) {
            Log.e("EventHandlerWrapper", "cannot call " + action + " for " + type, e);
        }
    }

    private Method findMethod(Class<?> clazz) throws NoSuchMethodException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(action, Event.class);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + action + "(Event)");
    }
}
