package com.dalveren.app.network.http.data.actionbox;

/**
 * An error code and message of a failed action-box request, posted to the screens.
 */
public class ErrorMessageData {

    public final int errorCode;
    public final String errorMsg;

    public ErrorMessageData(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
