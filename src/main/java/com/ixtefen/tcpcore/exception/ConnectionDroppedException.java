package com.ixtefen.tcpcore.exception;

public class ConnectionDroppedException extends Exception {
    public ConnectionDroppedException(Throwable cause) {
        super(cause);
    }
}
