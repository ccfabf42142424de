/*
 * Mutable holder of an error code, a label and a limit, whose setters return this so calls can be
 * chained.
 */
package com.dalveren.sz.track.base.config;

import android.text.TextUtils;

public class TrackParams {

    public int errorCode;

    public String label;

    public int limit = 100;

    public TrackParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public String getLabel() {
        // A null or empty label falls back to the error code as text, so code 404 with no label
        // yields "404".
        return TextUtils.isEmpty(label) ? String.valueOf(errorCode) : label;
    }

    public int getLimit() {
        // Negative limits read as the default 100, while zero and positive values pass through
        // unchanged, so -1 gives 100 and 0 gives 0.
        return limit < 0 ? 100 : limit;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public TrackParams setLabel(String label) {
        this.label = label;
        return this;
    }

    public TrackParams setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }
}
