/*
 * Declares two negative integer error code constants shared through an interface.
 */
package com.dalveren.monitor;

public interface ErrorCode {

    int ERROR_ROUTE_LOGIN = -9999;
    int ERROR_CALL_LOGOUT = -9998;
}
