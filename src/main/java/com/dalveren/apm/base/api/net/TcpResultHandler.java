package com.dalveren.apm.base.api.net;

import androidx.annotation.NonNull;

import com.ixtefen.oktcp.TcpErrorInfo;

/**
 * TCP counterpart of HttpResultHandler, keyed by command and cookie rather than path.
 */
public interface TcpResultHandler {

    /**
     * handle a tcp result
     * @param result tcp request result
     * @param command tcp command
     * @param cookie cookie in tcp request
     * @return processed result code
     */
    Integer handle(@NonNull TcpErrorInfo result, @NonNull String command, @NonNull String cookie);
}
