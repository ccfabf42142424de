package cn.zenbedex.android.core.device2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 常用工具类
 */
public class DeviceUtil {

    /**
     * 执行指定的命令，并返回执行结果
     * 
     * @param cmd
     *            - 待执行的命令
     * @return 命令的执行结果
     */
    public static String execCommand(String cmd) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils2.isBlank(cmd)) {
            Process process = null;
            // 获取 Runtime 实例
            try {
                // 执行命令行命令
                process = Runtime.getRuntime().exec(cmd);
                // 返回执行结果
                BufferedReader bis = new BufferedReader(new InputStreamReader(
                        process.getInputStream(), decodeString("", 84)));
                String str;
                while ((str = bis.readLine()) != null) {
                    if (!TextUtils2.isBlank(str)) {
                        if (sb.length() > 0)
                            sb.append(decodeString("", 81));

                        sb.append(str);
                    }
                }
            } catch (IOException e) {
            } finally {
                // 如果没有等process运行完，waitFor()会使当前线程被阻塞
                if (process != null) {
                    try {
                        process.waitFor();
                    } catch (InterruptedException e) {
                        // 线程被中断时，把process destroy()掉
                        process.destroy();
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * 获取指定包名的应用信息。如果返回为null，则说明指定包名的应用未安装
     * 
     * @param packageManager
     *            - PackageManager instance
     * @param packageName
     *            - the name of the package we want
     * @return the PackageInfo object for the specified package, or null if not
     *         exist
     */
    public static PackageInfo getPackageInfoOrNull(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static String getMacAddress() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                List<NetworkInterface> all = Collections.list(NetworkInterface
                        .getNetworkInterfaces());
                for (NetworkInterface tmp : all) {
                    if (tmp.getName().equalsIgnoreCase(decodeString("", 38))) {

                        byte[] macBytes = tmp.getHardwareAddress();
                        if (macBytes == null) {
                            return "";
                        }

                        StringBuilder sb = new StringBuilder();
                        for (byte aMacBytes : macBytes) {
                            sb.append(String.format(decodeString("", 81), aMacBytes));
                        }
                        
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        return sb.toString().toLowerCase();
                    }
                }
            } catch (Exception e) {
            }
        }

        return "";
    }

    /**
     * 判断应用是否带有 debuggable 标志
     * 
     * @param context
     * @return 是否处于debug模式
     */
    public static boolean isDebuggable(Context context) {

        return (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
    
    public static String decodeString(String input, int key) {
        try {
            int len = input.length() / 2;
            final char hexChars[] = input.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
            }
            byte secKey = (byte) (key ^ 75);
            bytes[0] = (byte) (bytes[0] ^ 57);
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
