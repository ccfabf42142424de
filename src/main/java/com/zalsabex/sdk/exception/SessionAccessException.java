/*
 * Unchecked exception that passes itself to ExceptionLogger when constructed, and always reports
 * that it must be logged.
 */
package com.zalsabex.sdk.exception;

import com.zalsabex.sdk.helper.ExceptionLogger;

public class SessionAccessException extends RuntimeException
{
    public SessionAccessException(String message)
    {
        super(message);
        ExceptionLogger.logException(this);
    }

    public boolean mustLog()
    {
        return true;
    }
}
