package com.dalveren.security;

import android.content.Context;

/**
 * STAND-IN for the native anti-repackaging SDK, whose library is not part of this build. It cannot
 * verify the installed package, so it never reports a clean result: getRiskTags always carries
 * the NOT_VERIFIED tag, and no check is passed on its behalf.
 */
public final class AntiRepackManager {
    /** Risk tag: the package could not be verified on this device. */
    public static final int TAG_NOT_VERIFIED = 1;

    private static volatile AntiRepackManager instance;

    private AntiRepackManager() {
    }

    public static AntiRepackManager getInstance() {
        if (instance == null) {
            synchronized (AntiRepackManager.class) {
                if (instance == null) {
                    instance = new AntiRepackManager();
                }
            }
        }
        return instance;
    }

    public int getRiskTags(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        return TAG_NOT_VERIFIED;
    }
}
