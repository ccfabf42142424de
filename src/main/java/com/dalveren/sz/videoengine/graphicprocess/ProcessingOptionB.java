package com.dalveren.sz.videoengine.graphicprocess;

/**
 * One of the video engine's graphic-processing switches (the GL engine is not part of this
 * build): it keeps whether the option is on for the engine to read. Off until a page turns it on.
 */
public final class ProcessingOptionB {
    private static volatile boolean enabled;

    private ProcessingOptionB() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
