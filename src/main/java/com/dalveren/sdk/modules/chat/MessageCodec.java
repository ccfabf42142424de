/*
 * Turns Wire messages of type T into strings, and decodes T from raw bytes, throwing IOException
 * if decoding fails.
 */
package com.dalveren.sdk.modules.chat;

import androidx.annotation.NonNull;

import com.squareup.wire.Message;

import java.io.IOException;

public interface MessageCodec<T extends Message> {

    String encode(@NonNull T type, boolean b);

    T decode(byte [] bytes) throws IOException;
}
