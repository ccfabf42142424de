package cn.zenbedex.android.core.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 应用列表信息采集器
 */
public class AppListCollector {
    public static synchronized Map collectPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        StringBuilder appList = new StringBuilder(); // 存储完整的APP列表
        StringBuilder appNames = new StringBuilder(); // 存储应用包名及名称
        String appName = null; // 应用名
        String packageName = null;

        List installedApps = pm.getInstalledPackages(0);
        if (installedApps == null || installedApps.size() == 0) {
            Intent intent = new Intent(decode("", 112));
            intent.addCategory(decode("", 40));
            installedApps = pm.queryIntentActivities(intent, 0);
        }

        String[] countedPrefixes = {
                decode("", 74), decode("", 0), decode("", 95), decode("", 107), decode("", 106), decode("", 95),
                decode("", 74), decode("", 70), decode("", 63), decode("", 71), decode("", 76), decode("", 89),
                decode("", 47), decode("", 18), decode("", 12), decode("", 45), decode("", 70), decode("", 105),
                decode("", 3), decode("", 93), decode("", 69), decode("", 55), decode("", 112), decode("", 10),
                decode("", 108), decode("", 113), decode("", 82), decode("", 41), decode("", 21), decode("", 82),
                decode("", 10), decode("", 78), decode("", 64), decode("", 39), decode("", 91), decode("", 121),
                decode("", 14), decode("", 28), decode("", 39), decode("", 69), decode("", 33), decode("", 35),
                decode("", 27), decode("", 7), decode("", 44)
        };

        String[] skippedSuffixes = {decode("", 15)};
        String[] skippedPrefixes = {decode("", 89)};

        // 应用计数器
        int appCount = 0;
        Map countMap = new Hashtable();
        Iterator iterator = installedApps.iterator();
        while (iterator.hasNext()) {
            Object app = iterator.next();
            ApplicationInfo appInfo = null;
            if (app instanceof ResolveInfo) {
                appInfo = ((ResolveInfo) app).activityInfo.applicationInfo;
                packageName = ((ResolveInfo) app).activityInfo.packageName;
            }

            if (app instanceof PackageInfo) {
                appInfo = ((PackageInfo) app).applicationInfo;
                packageName = appInfo.packageName;
            }

            // 统计系统应用中以指定前缀开头的数量
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                boolean matched = false;
                for (String prefix : countedPrefixes) {
                    if (packageName.startsWith(prefix)) {
                        String count = (String) countMap.get(prefix);
                        if (count == null) {
                            countMap.put(prefix, decode("", 90));
                        } else {
                            countMap.put(prefix, Integer.toString(Integer.parseInt(count) + 1));
                        }
                        matched = true;
                        break;
                    }
                }
                for (String suffix : skippedSuffixes) {
                    if (packageName.endsWith(suffix)) {
                        matched = true;
                        break;
                    }
                }

                if (matched || decode("", 6).equals(packageName)) {
                    continue;
                }
            }

            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                boolean hasPrefix = false;
                for (String prefix : skippedPrefixes) {
                    if (packageName.startsWith(prefix)) {
                        hasPrefix = true;
                        break;
                    }
                }
                if (hasPrefix) {
                    continue;
                }

                if (appCount < 20) {
                    appName = pm.getApplicationLabel(appInfo).toString();
                } else {
                    appName = decode("", 107);
                }

                appCount++;
                if (appCount > 100) {
                    break;
                }

                // 构造完整的APP列表信息
                if (appList.length() > 0) {
                    appList.append(decode("", 98));
                }
                appList.append(packageName + decode("", 103) + appName);

                // 构造APP包名及名称列表
                if (appNames.length() > 0) {
                    appNames.append(decode("", 118));
                }
                appNames.append(packageName);
                appNames.append(decode("", 103));
                appNames.append(appName);
            }
        }

        Iterator keyIterator = countMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            if (Integer.parseInt((String) countMap.get(key)) > 5) {
                if (appList.length() > 0) {
                    appList.append(decode("", 57));
                }
                appList.append(key + decode("", 61) + (String) countMap.get(key));
            }
        }

        Map resultMap = new Hashtable();
        resultMap.put(decode("", 23), appList.toString());
        resultMap.put(decode("", 51), appNames.toString());
        return resultMap;
    }

    /**
     * 获取当前正在运行的app应用
     */
    public static String collectRunningTasks(Context context, ActivityManager activityManager) {
        if (PermissionUtil.hasPermission(context, "")) {

            List<ActivityManager.RunningTaskInfo> appList = activityManager.getRunningTasks(Integer.MAX_VALUE);
            StringBuilder appListBuilder = new StringBuilder();
            for (ActivityManager.RunningTaskInfo runningTask : appList) {
                String packageName = runningTask.baseActivity.getPackageName();
                if (appListBuilder.length() > 0) {
                    appListBuilder.append(decode("", 10));
                }
                appListBuilder.append(packageName);
            }

            return appListBuilder.toString();
        } else {
            return decode("", 59);
        }
    }

    // 解码混淆字符串
    public static String decode(String encoded, int key) {
        String table = "";
        try {
            int length = encoded.length() / 2;
            char[] charArray = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                bytes[index] = (byte) ((table.indexOf(charArray[offset]) << 4) | table.indexOf(charArray[offset + 1]));
            }
            byte keyByte = (byte) ((key ^ 78) & 255);
            byte first = (byte) ((bytes[0] ^ 75) & 255);
            bytes[0] = first;
            int position = 1;
            byte previous = first;
            while (position < length) {
                byte current = bytes[position];
                bytes[position] = (byte) ((bytes[position] ^ previous) ^ keyByte);
                position++;
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
