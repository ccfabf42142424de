/*
 * Performance event for errors: each constructor stores operation "error" in the data map, and
 * chained setters add action, code, message and exception text under fixed keys.
 */
package com.dalveren.tracking.model;

import com.dalveren.tracking.model.performance.PerformanceEvent;

public class ErrorEvent extends PerformanceEvent {

    private static final String KEY_ACTION = "action";
    private static final String KEY_CODE = "code";
    private static final String KEY_MSG = "msg";
    private static final String KEY_EXCEPTION = "exception";

    public ErrorEvent() {
        operation("error");
    }

    public ErrorEvent(int dataType) {
        super(dataType);
        operation("error");
    }

    public ErrorEvent(String action) {
        // Delegates with a fixed data type of 302, the only constructor here that chooses a data
        // type itself.
        this(302, action);
    }

    public ErrorEvent(int dataType, String action) {
        super(dataType);
        operation("error");
        addData(KEY_ACTION, action);
    }

    public ErrorEvent action(String action) {
        addData(KEY_ACTION, action);
        return this;
    }

    /**
     * Both errorCode overloads write the same key, so a later call replaces the earlier value,
     * whether it was an int or a String.
     */
    public ErrorEvent errorCode(int code) {
        addData(KEY_CODE, code);
        return this;
    }

    public ErrorEvent errorCode(String code) {
        addData(KEY_CODE, code);
        return this;
    }

    public ErrorEvent errorMsg(String msg) {
        addData(KEY_MSG, msg);
        return this;
    }

    public ErrorEvent exception(String exception) {
        addData(KEY_EXCEPTION, exception);
        return this;
    }
}
