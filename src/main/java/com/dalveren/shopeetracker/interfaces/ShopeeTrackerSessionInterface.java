package com.dalveren.shopeetracker.interfaces;

/**
 * Told whenever the tracker starts a new session.
 */
public interface ShopeeTrackerSessionInterface {
    void sessionIdChanged(String sessionId);
}
