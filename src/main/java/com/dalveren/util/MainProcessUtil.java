/*
 * Reports whether the current process is the app's main one, whose name equals the package name;
 * AppContextHolder.init must have run first because the package name is read from the held
 * context.
 */
package com.dalveren.util;

import android.text.TextUtils;

import com.dalveren.react.sdk.util.ProcessUtil;

public class MainProcessUtil {

  public static boolean isMainProcess() {
    String currentProcessName = ProcessUtil.getProcessName();
    String appPackageName = AppContextHolder.getContext().getPackageName();
    boolean isMainProcess = TextUtils.equals(currentProcessName, appPackageName);
    return isMainProcess;
  }
}
