package com.dalveren.sz.networkmonitor.ping;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Result of an MTR trace: whether the target was reached, and the hops found.
 */
public interface MtrCallback {
    void onMtrFinish(boolean success, CopyOnWriteArrayList<BaseTraceContainer> data);
}
