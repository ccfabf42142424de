/*
 * Named MessageType codes for normal, async, barrier and idle messages, exposed both as static
 * constants and through getters on a shared instance. Each value is a plain int built by
 * MessageType.constructorImpl, so the constants compare with == and the four codes, 0 to 3, are
 * distinct.
 */
package com.dalveren.apm.looper.meta;

public final class MessageTypes {
    public static final MessageTypes instance = new MessageTypes();
    public static final int TYPE_NORMAL = MessageType.constructorImpl(0);
    public static final int TYPE_IDLE = MessageType.constructorImpl(3);
    public static final int TYPE_ASYNC = MessageType.constructorImpl(1);
    public static final int TYPE_BARRIER = MessageType.constructorImpl(2);
    public final int getTypeNormal() {
        return TYPE_NORMAL;
    }

    public final int getTypeIdle() {
        return TYPE_IDLE;
    }

    public final int getTypeAsync() {
        return TYPE_ASYNC;
    }

    public final int getTypeBarrier() {
        return TYPE_BARRIER;
    }
}
