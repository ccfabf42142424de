package com.dalveren.leego;

/** Hands the supports registered on an engine to its cells. */
public interface ServiceManager {
    <T> void register(Class<T> type, T service);

    <T> T getService(Class<T> type);
}
