package com.dalveren.kyc.util;

import java.io.IOException;

/**
 * Thrown when a string contains an invalid escape sequence.
 */
public class JsonFormat$InvalidEscapeSequence extends IOException {
    private static final long serialVersionUID = 1;

    /**
     * As an IOException, this is checked and must be caught or declared.
     */
    public JsonFormat$InvalidEscapeSequence(final String message) {
        super(message);
    }
}
