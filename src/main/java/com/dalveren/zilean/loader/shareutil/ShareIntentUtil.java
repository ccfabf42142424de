package com.dalveren.zilean.loader.shareutil;

import android.content.Intent;

/**
 * Keys of the load result intent that the loader hands to the ApplicationLike.
 */
public final class ShareIntentUtil {

    public static final String INTENT_RETURN_CODE = "intent_return_code";

    /**
     * Code of a load that found no patch to load.
     */
    public static final int LOAD_NO_PATCH = -1;

    private ShareIntentUtil() {
    }

    public static int getIntentReturnCode(Intent intent) {
        if (intent == null) {
            return LOAD_NO_PATCH;
        }
        return intent.getIntExtra(INTENT_RETURN_CODE, LOAD_NO_PATCH);
    }

    public static void setIntentReturnCode(Intent intent, int code) {
        intent.putExtra(INTENT_RETURN_CODE, code);
    }
}
