package com.dalveren.react.sdk.net.base.interfaces;

/**
 * Work that was started and can be stopped.
 */
public interface Cancelable {

    void cancel();
}
