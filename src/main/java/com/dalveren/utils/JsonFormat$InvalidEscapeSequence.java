/*
 * IOException subtype that carries only a message and adds no state or behavior.
 */
package com.dalveren.utils;

import java.io.IOException;

public class JsonFormat$InvalidEscapeSequence extends IOException {
    private static final long serialVersionUID = 1L;

    public JsonFormat$InvalidEscapeSequence(String message) {
        super(message);
    }
}
