/*
 * Shared error hook; returning true marks an error as handled, so callbacks are skipped.
 */
package com.dalveren.network.base.interfaces;

public interface ErrorHandler {

  boolean handleError(int errorCode, String errorMsg);

}
