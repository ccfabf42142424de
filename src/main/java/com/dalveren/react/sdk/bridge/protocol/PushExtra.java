package com.dalveren.react.sdk.bridge.protocol;

/**
 * The transition of a push: how the new page enters and how many pages close first.
 */
public class PushExtra {

    private int enterType;
    private int popCount;

    public int getEnterType() {
        return enterType;
    }

    public int getPopCount() {
        return popCount;
    }
}
