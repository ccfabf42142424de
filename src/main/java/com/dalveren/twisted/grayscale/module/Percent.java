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

    /**
     * Whether the device id falls in this slice: the id's trailing digits (as many as maxPercent - 1
     * has) taken modulo maxPercent must lie in [startPercent, endPercent). An id without digits
     * uses its hash instead; a null id or a maxPercent below 1 never matches.
     */
    public boolean contains(String deviceId) {
        if (deviceId == null || maxPercent < 1) {
            return false;
        }
        int width = String.valueOf(Math.max(1, maxPercent - 1)).length();
        StringBuilder digits = new StringBuilder();
        for (int i = deviceId.length() - 1; i >= 0 && digits.length() < width; i--) {
            char c = deviceId.charAt(i);
            if (Character.isDigit(c)) {
                digits.insert(0, c);
            }
        }
        int value = digits.length() > 0 ? Integer.parseInt(digits.toString()) : deviceId.hashCode();
        int slot = Math.floorMod(value, maxPercent);
        return slot >= startPercent && slot < endPercent;
    }
}
