/*
 * Checked exception that carries either a message or an underlying cause.
 */
package com.dalveren.app.exception;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }

    public LoginException(Throwable cause) {
        super(cause);
    }
}
