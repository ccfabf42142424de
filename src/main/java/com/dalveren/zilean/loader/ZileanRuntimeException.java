package com.dalveren.zilean.loader;

/**
 * Unchecked failure of a patch or rollback step.
 */
public class ZileanRuntimeException extends RuntimeException {

    public ZileanRuntimeException(String message) {
        super(message);
    }

    public ZileanRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
