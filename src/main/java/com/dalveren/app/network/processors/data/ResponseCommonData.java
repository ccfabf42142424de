/*
 * Immutable carrier for an error code, its message and the parsed response, posted as event data
 * on the login failure paths.
 */
package com.dalveren.app.network.processors.data;

import androidx.annotation.NonNull;

import com.dalveren.protocol.action.ResponseCommon;

public class ResponseCommonData {
    public final int errorCode;
    public final String errorMsg;
    public final ResponseCommon response;

    public ResponseCommonData(int errorCode, String errorMsg, ResponseCommon response) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.response = response;
    }

    @NonNull
    @Override
    public String toString() {
        // Omits the response; errcode -100 with a null message prints
        // ResponseCommonData{errorCode=-100, errorMsg='null'}.
        return "ResponseCommonData{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
