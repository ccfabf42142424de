package com.dalveren.tracking.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.dalveren.sz.track.base.util.Logger;

import java.util.List;

/**
 * Utility lookups for package, version and process names; version values are cached in static
 * fields for the life of the process.
 */
@SuppressWarnings("WeakerAccess")
public class AppInfo {

  /**
   * Null or empty means not loaded yet, so getVersionName keeps retrying until a non-empty name is
   * read.
   */
  public static String cachedVersionName;

  /**
   * 0 means not loaded; a failed lookup leaves it at 0, so the next call tries again.
   */
  public static int cachedVersionCode;

  public static String getPackageName(Context context) {
    return context.getApplicationContext().getApplicationInfo().packageName;
  }

  public static int getVersionCode(Context context) {
    if (cachedVersionCode == 0) {
      PackageManager packageManager = context.getApplicationContext().getPackageManager();
      PackageInfo packageInfo;
      try {
        packageInfo = packageManager.getPackageInfo(getPackageName(context), 0);
        cachedVersionCode = packageInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }
    return cachedVersionCode;
  }

  public static String getVersionName(Context context) {
    if (TextUtils.isEmpty(cachedVersionName)) {
      PackageManager packageManager = context.getApplicationContext().getPackageManager();
      PackageInfo packageInfo;
      try {
        packageInfo = packageManager.getPackageInfo(getPackageName(context), 0);
        cachedVersionName = packageInfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }
    return cachedVersionName;
  }

  /**
   * 获取应用运行的进程名称 Retrieve the name of the running process
   */
  public static String getMyProcessName(Context context) {
    // Returns null if the service or the process list is missing, if no entry has this pid, or if
    // any exception is thrown.
    try {
      int pid = Process.myPid();
      ActivityManager activityManager = (ActivityManager) context
          .getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager == null) return null;
      List<ActivityManager.RunningAppProcessInfo> procs = activityManager.getRunningAppProcesses();
      if (procs == null) return null;

      for (ActivityManager.RunningAppProcessInfo proc : procs) {
        if (proc != null && proc.pid == pid) {
          return proc.processName;
        }
      }
    } catch (Exception e) {
      Logger.logThrowable(e);
    }
    return null;
  }

  /**
   * 获取应用声明的进程名称 Retrieve the process name declared for the application,
   * falling back to the package name
   */
  public static String getCurrentProcessName(Context context) {
    // A null context yields "", which isMatchingProcess treats as a match.
    if (context == null) return "";
    // The package name is kept as the result if reading the declared process name throws.
    String processName = getPackageName(context);
    try {
      processName = context.getApplicationContext().getApplicationInfo().processName;
    } catch (Exception e) {
      Logger.logThrowable(e);
    }
    return processName;
  }

  /**
   * 判断当前进程是否是 app 的主进程
   * Compares the running process name with the process name declared for the application.
   *
   * @return 当前进程是否是主进程 whether the current process is the main process
   */
  public static boolean isMainProcess(Context context) {
    return isMatchingProcess(context, getCurrentProcessName(context));
  }

  /**
   * 判断当前进程是否匹配进程名
   * <p> 如果 processName 为空则直接返回 true
   * If processName is empty, or the running process name is unavailable, return true
   *
   * @param processName 需要匹配的进程名 an option process name to be compared
   */
  public static boolean isMatchingProcess(Context context, String processName) {
    // An empty name matches every process.
    if (TextUtils.isEmpty(processName)) return true;
    String currentProcessName = getMyProcessName(context.getApplicationContext());
    // If the running process name cannot be found, the check passes, so isMainProcess also returns
    // true then.
    return TextUtils.isEmpty(currentProcessName) || processName.equals(currentProcessName);
  }


}
