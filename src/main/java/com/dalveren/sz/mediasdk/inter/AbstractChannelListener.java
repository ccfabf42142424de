/*
 * Gives empty bodies for the ChannelListener completion, error, progress and message callbacks, so
 * a subclass overrides only the events it needs.
 */
package com.dalveren.sz.mediasdk.inter;

import com.dalveren.sz.mediacamera.contracts.channel.ChannelListener;

import java.io.IOException;

public abstract class AbstractChannelListener implements ChannelListener {

    @Override
    public void onComplete() {

    }

    @Override
    public void onIllegalArgument(IllegalArgumentException e) {

    }

    @Override
    public void onError(IOException e) {

    }

    @Override
    public void onProgress(long progress, int total) {

    }

    @Override
    public void onMessage(String msg) {

    }
}
