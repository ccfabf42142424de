/*
 * Pairs a TCPMessage with a TCPError. The one-argument constructor records TCPError.NONE, and the
 * two-argument constructor stores the error it is given.
 */
package com.ixtefen.oktcp;

import com.ixtefen.tcpcore.TCPMessage;
import com.ixtefen.tcpcore.exception.TCPError;

public class TcpErrorInfo {
    public TCPMessage message;

    public TCPError error;


    public TCPError getError() {
        return error;
    }


    public TCPMessage getMessage() {
        return message;
    }


    public TcpErrorInfo(TCPMessage message) {
        this.message = message;
        this.error = TCPError.NONE;
    }

    public TcpErrorInfo(TCPMessage request, TCPError error) {
        this.message = request;
        this.error = error;
    }

}
