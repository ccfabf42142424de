/*
 * Finds the running process's name by matching its pid in the ActivityManager process list, and
 * keeps the first match in a static field that later calls return directly. getProcessShortName
 * and isMainProcess both go through getProcessName.
 */
package com.dalveren.xlog.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {

    /**
     * An empty or null value counts as not yet resolved.
     */
    public static String cachedProcessName = null;

    public static String getProcessShortName(Context context) {
        String name = "";
        if (getProcessName(context) != null) {
            String[] parts = getProcessName(context).split(":");
            if (parts.length > 0) {
                // Takes the text after the last colon: "pkg:remote" gives "remote", and a name
                // without a colon is returned whole.
                name = parts[parts.length - 1];
            }
        }
        return name;
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    cachedProcessName = processInfo.processName;
                    return cachedProcessName;
                }
            }
        }
        // A failed lookup is not cached, so the next call queries again.
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A null process name yields false, since equals(null) is false.
        boolean isMain = context.getPackageName().equals(processName);
        return isMain;
    }
}
