/*
 * Resolves the Activity behind a Context and acts on it only while it is not finishing: finishing
 * it, starting an intent, or starting one for a result. Each action checks validity first and logs
 * rather than throws on failure. Starting from a context without a live Activity falls back to a
 * copy of the intent flagged as a new task.
 */
package com.dalveren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.log.LogUtil;

public final class ActivityUtils {

    /**
     * Unwraps nested ContextThemeWrapper base contexts until an Activity is found; returns null
     * for null input or once a context is not a theme wrapper.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        while (context instanceof ContextThemeWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityValid(@NonNull Context context) {
        Activity activity = getActivity(context);
        return null != activity && !activity.isFinishing();
    }

    /**
     * Does nothing when no live Activity is found; an exception from finish is logged.
     */
    public static void finishActivity(@NonNull Context context) {
        try {
            if (ActivityUtils.isActivityValid(context)) {
                Activity activity = ActivityUtils.getActivity(context);
                activity.finish();
            }
        } catch (Exception e) {
            LogUtil.logException("ActivityUtils", e);
        }
    }

    public static void safeStart(@NonNull Context context, @NonNull Intent intent) {
        LogUtil.debug("ActivityUtils", "safeStart");
        // Checked despite the annotation, since nullness annotations are not enforced at run time.
        if (intent == null) return;
        try {
            if (ActivityUtils.isActivityValid(context)) {
                LogUtil.debug("ActivityUtils", "safeStart:isActivityValid");
                context.startActivity(intent);
            } else if (null != context) {
                LogUtil.debug("ActivityUtils", "safeStart:is not ActivityValid");
                // Copied so the flag added below does not alter the caller's intent.
                Intent theIntent = new Intent(intent);
                theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(theIntent);
            } else {
                LogUtil.debug("ActivityUtils", "safeStart: can't start intent because context is null");
            }
        } catch (Exception e) {
            LogUtil.error("ActivityUtils", "ActivityUtilssafeStart error :" + e);
        }
    }
    /**
     * Starts only when the given activity is not finishing; getActivity returns it directly
     * because every Activity is a ContextThemeWrapper. Otherwise only a debug line is logged and
     * no result will arrive for requestCode.
     */
    public static void safeStartForResult(@NonNull Activity activity, @NonNull Intent intent ,int requestCode) {
        LogUtil.debug("ActivityUtils", "safeStart");
        if (intent == null) return;
        try {
            if (ActivityUtils.isActivityValid(activity)) {
                LogUtil.debug("ActivityUtils", "safeStart:isActivityValid");
                ActivityUtils.getActivity(activity).startActivityForResult(intent,requestCode);
            } else {
                LogUtil.debug("ActivityUtils", "safeStartForResult: can't start intent because context is null");
            }
        } catch (Exception e) {
            LogUtil.error("ActivityUtils", "ActivityUtilssafeStart error :" + e);
        }
    }
}
