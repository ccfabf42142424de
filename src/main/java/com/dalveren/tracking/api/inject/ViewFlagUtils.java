/*
 * Reads Boolean tags that instrumented code places on views; isFlagged checks one fixed tag key
 * through isTagTrue.
 */
package com.dalveren.tracking.api.inject;

import android.view.View;

/**
 * 插桩自动埋点 相关view工具
 */
public class ViewFlagUtils {

    /**
     * 此view是否已经被标记
     */
    public static boolean isFlagged(View view) {
        return isTagTrue(view, 50331779);
    }

    /**
     * Returns true only for a Boolean TRUE tag; a null view, a missing tag or any non-Boolean
     * value gives false.
     */
    public static boolean isTagTrue(View view, int tagKey) {
        if (view == null) {
            return false;
        }
        final Object result = view.getTag(tagKey);
        if (result == null) {
            return false;
        } else if (result instanceof Boolean && ((Boolean) result)) {
            return true;
        }
        return false;
    }
}
