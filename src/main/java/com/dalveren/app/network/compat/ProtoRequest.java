package com.dalveren.app.network.compat;

import com.squareup.wire.Message;

/**
 * A request whose body is one protocol message, sent under the command getRequestType().
 */
public interface ProtoRequest {

    int getRequestType();

    Message buildMessage();
}
