package com.dalveren.app.network.compat;

import android.util.Pair;

import com.squareup.wire.Message;

import java.io.IOException;

/**
 * A processor that can parse the body of its command into the request id and the message.
 */
public interface ParsedProcessor<T extends Message> {

    Pair<String, T> parse(byte[] bytes) throws IOException;
}
