package cn.zenbedex.android.core.device2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 检测器，用于检测特定环境：拥有特殊应用
 */
public class SuspiciousAppChecker {

    /** 特定应用的标识，检测是否安装特定应用，如果结果非null，则说明已安装 */
    private static final String knownPackage = decodeString("", 110);
    private static final String keyword = decodeString("", 57);

    public static boolean isSuspicious(PackageManager packageManager, String processNames) {
        return !(DeviceUtil.getPackageInfoOrNull(packageManager, knownPackage) == null
                && (TextUtils.isEmpty(processNames) || !processNames.contains(keyword)));
    }
    
    public static String decodeString(String input, int key) {
        try {
            int len = input.length() / 2;
            final char hexChars[] = input.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
            }
            byte secKey = (byte) (key ^ 9);
            bytes[0] = (byte) (bytes[0] ^ 112);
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
