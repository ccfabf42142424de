/*
 * Defines what a tracking backend offers: setup and memory clearing, app start and end timing,
 * flushing, and recording plain or performance events.
 */
package com.dalveren.sz.track.base.api;

public interface Tracker {

    void init();

    /**
     * 清除内存
     */
    void clearMemory();

    void clear();

    void trackAppStart();

    void trackAppEnd();

    void trackAppEnd(long backDuration);

    void updateAppStartTime();

    void flush(boolean flushCache);

    void track(IEvent event);

    void track(String event);

    void trackPerf(IEvent event);
}
