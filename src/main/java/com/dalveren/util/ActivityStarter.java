/*
 * Starts an Activity from any Context. It unwraps theme wrappers to find an Activity that is not
 * finishing and starts the intent from it; otherwise it starts a copy flagged as a new task, and
 * with no context it shows a toast.
 */
package com.dalveren.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dalveren.log.LogUtil;

public class ActivityStarter {

  /**
   * Walks base contexts while they are ContextThemeWrapper instances; a null context, an
   * Application or another non-theme wrapper ends the walk with null.
   */
  public static Activity getActivity(@Nullable Context context) {
    while (context instanceof ContextThemeWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextThemeWrapper) context).getBaseContext();
    }
    return null;
  }

  public static boolean isActivityValid(Context context) {
    Activity activity = ActivityStarter.getActivity(context);
    return null != activity && !activity.isFinishing();
  }

  public static void safeStart(Context context, Intent intent) {
    LogUtil.debug("ActivityUtils", "safeStart");
    try {
      if (ActivityStarter.isActivityValid(context)) {
        LogUtil.debug("ActivityUtils", "safeStart:isActivityValid");
        context.startActivity(intent);
      } else if (null != context) {
        LogUtil.debug("ActivityUtils", "safeStart:is not ActivityValid");
        // The copy leaves the caller's intent unchanged; NEW_TASK is required when starting an
        // Activity from a context that is not an Activity.
        Intent theIntent = new Intent(intent);
        theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(theIntent);
      } else {
        Toast.makeText(AppContextHolder.getContext(), "can't start intent because context is null",
            Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      LogUtil.logException("ActivityUtils", e);
    }
  }
}
