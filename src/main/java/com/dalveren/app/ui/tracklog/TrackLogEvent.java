/*
 * Holds one track log record: error code, duration, name, count, exception and extra text. Events
 * are built either through the constructor or through the fluent Builder, whose build call passes
 * its current field values to the constructor.
 */
package com.dalveren.app.ui.tracklog;

public class TrackLogEvent {
    public static int typeInfo = 2;
    public static int typeWarn = 3;

    public int errorCode;
    public long durationMs;
    public String eventName;
    public int count;
    public Exception exception;
    public String extra;

    /**
     * The unused parameter is accepted but not stored, so no field of the event carries it.
     */
    public TrackLogEvent(
            int errorCode,
            long durationMs,
            String eventName,
            int count,
            String unused,
            Exception exception,
            String extra
    ) {
        this.errorCode = errorCode;
        this.durationMs = durationMs;
        this.eventName = eventName;
        this.count = count;
        this.exception = exception;
        this.extra = extra;
    }

    /**
     * Any field whose setter is never called keeps its Java default (0 for numbers, null for
     * strings and the exception). The unused field has no setter, so build always passes null for
     * it.
     */
    public static final class Builder {
        public int errorCode;
        public long durationMs;
        public String eventName;
        public String unused;
        public int count;
        public Exception exception;
        public String extra;

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setException(Exception exception) {
            this.exception = exception;
            return this;
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Each call makes a new event from the builder's current values, so one builder can
         * produce several events, and later setter calls do not change events already built.
         */
        public TrackLogEvent build() {
            return new TrackLogEvent(
                    errorCode, durationMs, eventName, count, unused, exception, extra);
        }
    }
}
