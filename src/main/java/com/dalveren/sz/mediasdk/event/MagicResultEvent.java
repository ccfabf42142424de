/*
 * Posted on the default EventBus about the camera's magic: code 0 hands over the default magic
 * (magicModel), code 1 tells that the camera's tool panels were closed.
 */
package com.dalveren.sz.mediasdk.event;

import com.dalveren.sz.mediasdk.config.SSZMediaMagicModel;

public class MagicResultEvent {
    private final int code;
    private final SSZMediaMagicModel magicModel;

    public MagicResultEvent(int code) {
        this(code, null);
    }

    public MagicResultEvent(int code, SSZMediaMagicModel magicModel) {
        this.code = code;
        this.magicModel = magicModel;
    }

    public int getCode() {
        return code;
    }

    public SSZMediaMagicModel getMagicModel() {
        return magicModel;
    }
}
