package com.dalveren.twisted.grayscale.module;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * One slice of a percent range. equals and hashCode both use all three fields, so they stay
 * consistent with each other.
 */
public final class Percent {

    /**
     * The maximum percent.
     */
    @Expose
    public int maxPercent;

    /**
     * The start percent of this range.
     */
    @Expose
    public int startPercent;

    /**
     * The end percent of this range.
     */
    @Expose
    public int endPercent;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // This also rejects null. Because the class is final, no subclass can reach this check.
        if (!(obj instanceof Percent)) {
            return false;
        }

        Percent percent = (Percent) obj;
        return maxPercent == percent.maxPercent
                && startPercent == percent.startPercent
                && endPercent == percent.endPercent;
    }

    @Override
    public int hashCode() {
        // Example: max=100, start=0, end=50 gives (100*31+0)*31+50 = 96150.
        int result = maxPercent;
        result = 31 * result + startPercent;
        result = 31 * result + endPercent;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "Percent(max=" + maxPercent + ", start=" + startPercent + ", end=" + endPercent + ")";
    }
}
