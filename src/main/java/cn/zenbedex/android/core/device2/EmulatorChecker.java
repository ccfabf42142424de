package cn.zenbedex.android.core.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * 检测器，用于检测特定环境：模拟器
 */
public class EmulatorChecker {

    /**
     * 在运行任务的包名中查找的标识
     */
    private static final String taskMarker = decodeString("", 7);
    /**
     * 与 Build.MODEL 比较的值
     */
    private static final String modelName = decodeString("", 62);
    private static final String brandName = decodeString("", 1);
    private static final String processMarker = decodeString("", 4);
    private static final String otherProcessMarker = decodeString("", 124);

    /**
     * 检测当前设备是否处于模拟器环境运行
     *
     * @param context
     * @param processNames 系统进程查询所得进程名字字符串
     * @return 是否检测到特定环境
     */
    public static boolean isEmulator(Context context, String processNames) {

        if (context == null)
            return false;
        if (!TextUtils.isEmpty(processNames) && (processNames.contains(processMarker) || processNames.contains(otherProcessMarker))) {
            return true;
        }

        String brand = Build.BRAND;
        if (brand != null && brand.length() > 30) {
            brand = brand.substring(0, 30);
        }
        if (brandName.equals(brand)) {
            return true;
        }
        String model = Build.MODEL;
        if (modelName.equals(model)) {
            return true;
        }

        String processName = "";
        ActivityManager am = (ActivityManager) context.getSystemService("");
        if (PermissionUtil.hasPermission(context, "")) {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
            StringBuilder sb = new StringBuilder();
            for (ActivityManager.RunningTaskInfo task : tasks) {
                String packageNames = task.baseActivity.getPackageName();
                if (sb.length() > 0)
                    sb.append(decodeString("", 43));

                sb.append(packageNames);
            }
            processName = sb.toString();
        }

        return !(TextUtils.isEmpty(processName) || !processName.contains(taskMarker));

    }
    
    public static String decodeString(String input, int key) {
        try {
            int len = input.length() / 2;
            final char hexChars[] = input.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
            }
            byte secKey = (byte) (key ^ 126);
            bytes[0] = (byte) (bytes[0] ^ 13);
            byte prevBit = bytes[0];
            for (int i = 1; i < len; i++) {
                byte tempPrev = bytes[i];
                bytes[i] = (byte) (prevBit ^ bytes[i] ^ secKey);
                prevBit = tempPrev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
