package com.dalveren.sz.livechat;

public final class ResourceIds {
    /**
     * Final, so it is set exactly once during class initialization.
     */
    public static final int resourceId;

    // Assigned in a static initializer so the value is not a compile-time constant.
    static {
        resourceId = 2131825017;
    }
}
