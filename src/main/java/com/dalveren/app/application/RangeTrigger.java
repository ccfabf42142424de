/*
 * Holds a half-open range [rangeStart, rangeEnd) and detects a value entering it from at or above
 * its end; subclasses define onBoundaryReached, and callers must invoke it themselves.
 */
package com.dalveren.app.application;

public abstract class RangeTrigger {
    public final int rangeStart;
    public final int rangeEnd;

    public RangeTrigger(final int rangeStart, final int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    /**
     * Example: with range 10..20, previous 25 and current 15 give true; previous 5 or current 20
     * give false.
     */
    public boolean isCrossingBoundary(final int current, final int previous) {
        if (current >= this.rangeStart && current < this.rangeEnd && previous >= this.rangeEnd) {
            return true;
        }
        return false;
    }

    public abstract void onBoundaryReached();

}
