package com.dalveren.httpdns.dns;

/** Receives the resolver's log lines in place of logcat. */
public interface LogListener {
    void log(String tag, String message);
}
