/*
 * Stand-in for Google's Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics),
 * a crash report service of Google that is not rebuilt here. It records the breadcrumbs and
 * exceptions it is given in memory (the last MAX_LOGS of each) and prints them to logcat; nothing
 * is sent anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_LOGS = 64;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> logs = new ArrayDeque<>();
    private final Deque<Throwable> exceptions = new ArrayDeque<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        add(logs, message);
        Log.d(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        add(exceptions, throwable);
        Log.w(TAG, "recordException", throwable);
    }

    public synchronized List<String> getRecordedLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }

    private static <T> void add(Deque<T> deque, T item) {
        if (deque.size() == MAX_LOGS) {
            deque.removeFirst();
        }
        deque.addLast(item);
    }
}
