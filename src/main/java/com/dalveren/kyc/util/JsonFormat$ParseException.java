package com.dalveren.kyc.util;

import java.io.IOException;

/**
 * Thrown when a string could not be parsed.
 */
public class JsonFormat$ParseException extends IOException {

    private static final long serialVersionUID = 1;

    /**
     * As an IOException, any IOException handler also catches it.
     */
    public JsonFormat$ParseException(final String message) {
        super(message);
    }
}
