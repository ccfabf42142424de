/*
 * Passes one result from a producer thread to a waiting consumer through a single-slot blocking
 * queue. The producer calls success or failed, and the consumer blocks in isSuccess or
 * isSuccessWithTimeout until the value arrives.
 */
package com.dalveren.app.react.flow;

import androidx.annotation.Nullable;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FlowLock<T> {

    private static final String TAG = FlowLock.class.getSimpleName();

    /**
     * With capacity 1, a second success or failed call before the first value is taken makes add
     * throw IllegalStateException.
     */
    private ArrayBlockingQueue<T> mQueue = new ArrayBlockingQueue<>(1);

    /**
     * Waits with no time limit. An interrupt is swallowed and yields null, and the thread's
     * interrupt flag is left cleared.
     */
    @Nullable
    public T isSuccess() {
        T ret = null;
        try {
            ret = mQueue.take();
        } catch (InterruptedException ignored) {
        }
        return ret;
    }

    /**
     * Returns null both on interrupt and when no value arrives within 20 seconds, so the caller
     * sees the same null in either case.
     */
    @Nullable
    public T isSuccessWithTimeout() {
        T ret = null;
        try {
            ret = mQueue.poll(20, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        return ret;
    }

    public void success(T t) {
        mQueue.add(t);
    }

    /**
     * Stores the value exactly as success does, so any difference between success and failure has
     * to be carried in the value itself.
     */
    public void failed(T t) {
        mQueue.add(t);
    }
}
