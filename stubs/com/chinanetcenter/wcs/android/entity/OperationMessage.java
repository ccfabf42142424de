package com.chinanetcenter.wcs.android.entity;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; a failed operation's status and message.
 */
public class OperationMessage {
    private final int status;
    private final String message;

    public OperationMessage(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "[" + status + "] " + message;
    }
}
