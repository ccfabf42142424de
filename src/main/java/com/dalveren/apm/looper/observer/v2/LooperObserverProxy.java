package com.dalveren.apm.looper.observer.v2;

import android.os.Looper;
import android.os.Message;

import com.dalveren.apm.looper.LooperMonitor;
import com.dalveren.apm.looper.recorders.LooperRecorder;

/**
 * Looper observer set on the main looper (Android P and later): it drives the main looper's
 * recorder and passes every call on to the observer that was set before.
 */
public final class LooperObserverProxy implements Looper.Observer {

    private final Looper.Observer origin;

    public LooperObserverProxy(Object origin) {
        this.origin = origin instanceof Looper.Observer ? (Looper.Observer) origin : null;
    }

    private static LooperRecorder recorder() {
        return LooperMonitor.recorders.get(Looper.getMainLooper().getThread().getId());
    }

    @Override
    public Object messageDispatchStarting() {
        LooperRecorder recorder = recorder();
        if (recorder != null) {
            recorder.startRecording();
        }
        return origin != null ? origin.messageDispatchStarting() : null;
    }

    @Override
    public void messageDispatched(Object token, Message msg) {
        LooperRecorder recorder = recorder();
        if (recorder != null) {
            recorder.onLogDispatched("<<<<< Finished to " + msg.getTarget() + " " + msg.getCallback() + ": " + msg.what);
        }
        if (origin != null) {
            origin.messageDispatched(token, msg);
        }
    }

    @Override
    public void dispatchingThrewException(Object token, Message msg, Exception exception) {
        LooperRecorder recorder = recorder();
        if (recorder != null) {
            recorder.onLogDispatched(null);
        }
        if (origin != null) {
            origin.dispatchingThrewException(token, msg, exception);
        }
    }
}
