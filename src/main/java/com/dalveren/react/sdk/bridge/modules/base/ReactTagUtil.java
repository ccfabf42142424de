package com.dalveren.react.sdk.bridge.modules.base;

import android.app.Activity;

import com.dalveren.react.sdk.activity.IReactHost;

/**
 * Reads the react tag of the page an activity hosts; -1 when the activity hosts none.
 */
public final class ReactTagUtil {

    private ReactTagUtil() {
    }

    public static int getReactTag(Activity activity) {
        return activity instanceof IReactHost ? ((IReactHost) activity).getReactTag() : -1;
    }
}
