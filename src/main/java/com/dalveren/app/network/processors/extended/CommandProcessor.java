package com.dalveren.app.network.processors.extended;

import android.util.Pair;

import com.squareup.wire.Message;

/**
 * Handles replies of one extended service command (service id and command id).
 */
public interface CommandProcessor<T extends Message> {

    int getServiceId();

    int getCmdId();

    Pair<String, T> parseRequest(byte[] bs) throws java.io.IOException;

    void onProcess(String requestId, T data);
}
