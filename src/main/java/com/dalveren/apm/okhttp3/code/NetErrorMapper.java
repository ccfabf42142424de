/*
 * Turns I/O exceptions from network calls into integer error codes. It writes each code, with the
 * exception and cause messages, into a NetworkRecord. fillErrorInfo is the static entry point and
 * leaves the choice of code to toErrorCode on the shared instance. isConnectionError separately
 * tells whether a failure happened at the connection, DNS, socket or TLS level.
 */
package com.dalveren.apm.okhttp3.code;

import com.dalveren.apm.base.api.net.NetworkRecord;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLProtocolException;

import kotlin.jvm.JvmStatic;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

public final class NetErrorMapper {

  public static final NetErrorMapper INSTANCE = new NetErrorMapper();

  @JvmStatic
  public static final void fillErrorInfo(IOException e, NetworkRecord record) {
    record.setErrorMsg(e.getMessage());
    // The cause is set to null explicitly when there is none, so any earlier cause on the record
    // is overwritten.
    if (e.getCause() != null) {
      record.setErrorCause(e.getCause().getMessage());
    } else {
      record.setErrorCause(null);
    }
    int errorCode = INSTANCE.toErrorCode(e);
    record.setErrorCode(errorCode);
  }

  /**
   * Subclasses of SocketException and SSLException, such as BindException or
   * SSLHandshakeException, also count as connection errors.
   */
  public final boolean isConnectionError(Exception e) {
    return e instanceof ConnectException
        || e instanceof NoRouteToHostException
        || e instanceof SocketException
        || e instanceof SocketTimeoutException
        || e instanceof UnknownHostException
        || e instanceof SSLException;
  }

  /**
   * Checks run in order, so every subclass must stay above its superclass. The four
   * SocketException subclasses come before SocketException, and the three SSL subtypes come before
   * SSLException. An SSLHandshakeException therefore maps to 11, not 10. Anything unmatched maps
   * to 16.
   */
  public final int toErrorCode(Exception e) {
    if (e instanceof BindException) {
      return 17;
    } else if (e instanceof ConnectException) {
      return 1;
    } else if (e instanceof NoRouteToHostException) {
      return 3;
    } else if (e instanceof PortUnreachableException) {
      return 4;
    } else if (e instanceof SocketException) {
      return 6;
    } else if (e instanceof HttpRetryException) {
      return 2;
    } else if (e instanceof ProtocolException) {
      return 5;
    } else if (e instanceof SocketTimeoutException) {
      return 7;
    } else if (e instanceof UnknownHostException) {
      return 8;
    } else if (e instanceof UnknownServiceException) {
      return 9;
    } else if (e instanceof ConnectionShutdownException) {
      return 14;
    } else if (e instanceof StreamResetException) {
      return 15;
    } else if (e instanceof SSLHandshakeException) {
      return 11;
    } else if (e instanceof SSLKeyException) {
      return 13;
    } else if (e instanceof SSLProtocolException) {
      return 12;
    } else if (e instanceof SSLException) {
      return 10;
    }
    return 16;
  }
}
