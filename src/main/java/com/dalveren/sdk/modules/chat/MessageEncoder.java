/*
 * Encodes a Wire message to a string using a chat session context.
 */
package com.dalveren.sdk.modules.chat;

import androidx.annotation.NonNull;

import com.squareup.wire.Message;

public interface MessageEncoder<T extends Message> {

    String encode(@NonNull T type, boolean b, @NonNull ChatSessionContext context);
}
