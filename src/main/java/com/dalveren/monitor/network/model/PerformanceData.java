package com.dalveren.monitor.network.model;

/**
 * Base of every performance record sent through the performance tracker; the type tells the
 * server which kind of record the JSON is.
 */
public abstract class PerformanceData {

    public abstract int getType();
}
