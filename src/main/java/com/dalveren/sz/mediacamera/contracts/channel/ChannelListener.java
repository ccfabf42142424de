package com.dalveren.sz.mediacamera.contracts.channel;

import java.io.IOException;

/**
 * Hears how a media channel job goes: its progress, messages, how it ended.
 */
public interface ChannelListener {

    void onComplete();

    void onIllegalArgument(IllegalArgumentException e);

    void onError(IOException e);

    void onProgress(long progress, int total);

    void onMessage(String msg);
}
