/*
 * Maps the error of a TCP failure to the same numeric codes NetErrorMapper uses for HTTP calls,
 * such as 7 for a timeout and 8 for an unknown host.
 */
package com.dalveren.apm.oktcp.parser;

import com.ixtefen.oktcp.TcpErrorInfo;
import com.ixtefen.tcpcore.exception.TCPError;

public final class TcpErrorParser {

    public static final TcpErrorParser INSTANCE = new TcpErrorParser();

    public final int toErrorCode(TcpErrorInfo errorInfo) {
        TCPError tcpError = errorInfo.getError();
        if (tcpError != null) {
            switch (tcpError) {
                case TIMEOUT:
                    return 7;
                case UNKNOWN:
                    return 16;
                case UNKNOWN_HOST:
                    return 8;
                case SOCKET_ERROR:
                    return 6;
                case CONNECTION_DROPPED:
                    return 14;
                case SENDING_FAILED:
                    return 1;
                default:
                    break;
            }
        }
        // A null error or an enum value not listed above yields 0.
        return 0;
    }
}
