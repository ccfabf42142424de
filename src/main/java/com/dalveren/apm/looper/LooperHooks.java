/*
 * Reaches into Android framework internals by reflection to watch the main thread's message
 * handling. Each entry point first asks FreeReflection to exempt the hidden classes it touches,
 * then opens private fields with setAccessible. installRecorder hooks the ActivityThread handler
 * so that each dispatched message's what reaches a LooperRecorder. readQueueHead and
 * readNextMessage walk a looper's pending messages, and installObserver replaces the main looper's
 * observer with a proxy that wraps the previous one.
 */
package com.dalveren.apm.looper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.dalveren.apm.base.freereflect.FreeReflection;
import com.dalveren.apm.looper.observer.v2.LooperObserverProxy;
import com.dalveren.apm.looper.recorders.LooperRecorder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressLint("PrivateApi")
public class LooperHooks {
    /**
     * Cached Message.next field, filled on the first readNextMessage call so that later calls skip
     * both the lookup and the exemption.
     */
    public static Field nextField = null;

    // Sets a callback on ActivityThread's mH handler that records each message's what.
    public static void installRecorder(LooperRecorder recorder) throws IllegalAccessException, ClassNotFoundException, NoSuchFieldException {
        FreeReflection.exemptHiddenApis("Landroid/app/ActivityThread");

        final Class<?> activityThreadClass = Class.forName(
                "android.app.ActivityThread",
                false,
                Application.class.getClassLoader()
        );
        final Field primaryActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");
        primaryActivityThreadField.setAccessible(true);
        // sCurrentActivityThread is static, so Field.get ignores the object passed in and returns
        // the process's ActivityThread.
        final Object activityThread = primaryActivityThreadField.get(activityThreadClass);

        final Field mHField = activityThreadClass.getDeclaredField("mH");
        mHField.setAccessible(true);
        final Handler mH = (Handler) mHField.get(activityThread);


        final Field callbackField = Class.forName("android.os.Handler").getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        // This callback replaces any callback already set on mH. Returning false lets Handler go
        // on to handleMessage, so framework handling still runs after the what value is recorded.
        callbackField.set(mH, (Handler.Callback) message -> {
            recorder.setPendingWhat(message.what);
            return false;
        });
    }

    public static Message readQueueHead(Looper looper) throws IllegalAccessException, NoSuchFieldException {
        FreeReflection.exemptHiddenApis("Landroid/os/Looper");
        FreeReflection.exemptHiddenApis("Landroid/os/MessageQueue");

        final Field mQueueField = Looper.class.getDeclaredField("mQueue");
        mQueueField.setAccessible(true);
        final MessageQueue mQueue = (MessageQueue) mQueueField.get(looper);

        final Field mMessagesField = MessageQueue.class.getDeclaredField("mMessages");
        mMessagesField.setAccessible(true);
        // Returns the head of the queue's pending messages, or null when none is pending.
        return (Message) mMessagesField.get(mQueue);
    }

    public static Message readNextMessage(Message current) throws IllegalAccessException, NoSuchFieldException {
        // Only the first call pays for the exemption and the field lookup.
        if (nextField == null ) {
            FreeReflection.exemptHiddenApis("Landroid/os/Message");

            final Field nextField = Message.class.getDeclaredField("next");
            nextField.setAccessible(true);
            LooperHooks.nextField = nextField;
        }
        // Returns null after the last message, which ends the caller's walk.
        return (Message) nextField.get(current);
    }

    // Wraps the main looper's current observer in a LooperObserverProxy.
    public static void installObserver() throws NoSuchFieldException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        FreeReflection.exemptHiddenApis("Landroid/os/Looper");

        final Looper looper = Looper.getMainLooper();

        final Class<? extends Looper> clazz = looper.getClass();
        final Field sObserverField = clazz.getDeclaredField("sObserver");
        sObserverField.setAccessible(true);

        // The setter is looked up by the field's own type, so the observer interface never has to
        // be named at compile time.
        final Method setObserverMethod = clazz.getDeclaredMethod("setObserver", sObserverField.getType());
        setObserverMethod.setAccessible(true);

        // The receiver argument is ignored for a static field. origin is whatever observer was
        // set, possibly null, and the proxy receives it as is.
        final Object origin = sObserverField.get(looper.getClass());

        setObserverMethod.invoke(looper, new LooperObserverProxy(origin));
    }
}
