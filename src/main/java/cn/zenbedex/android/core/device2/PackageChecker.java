package cn.zenbedex.android.core.device2;

import android.content.pm.PackageManager;

public class PackageChecker {

    private static final String ROOT_PACKAGE_1 = decrypt("", 115);
    private static final String ROOT_PACKAGE_2 = decrypt("", 111);
    private static final String ROOT_PACKAGE_3 = decrypt("", 124);
    private static final String ROOT_PACKAGE_4 = decrypt("", 107);
    private static final String ROOT_PACKAGE_5 = decrypt("", 11);

    private static final String[] ROOT_PACKAGES = {ROOT_PACKAGE_1, ROOT_PACKAGE_2, ROOT_PACKAGE_3, ROOT_PACKAGE_4, ROOT_PACKAGE_5};

    public static boolean hasRootApps(PackageManager pm) {
        int count = 0;
        int length = ROOT_PACKAGES.length;
        for (int i = 0; i < length; i++) {
            if (DeviceUtil.getPackageInfoOrNull(pm, ROOT_PACKAGES[i]) != null) {
                count++;
            }
        }
        return count >= 3;
    }

    public static String decrypt(String hexString, int key) {
        try {
            int hexLength = hexString.length();
            int byteCount = hexLength / 2;
            char[] charArray = hexString.toCharArray();
            byte[] byteArray = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                byteArray[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));

            }

            byte xorKey = (byte) (key ^ 0x22);
            byteArray[0] ^= 0x2e;

            byte lastByte = byteArray[0];
            for (int j = 1; j < hexLength / 2; j++) {
                byte tmpByte = byteArray[j];
                byteArray[j] = (byte) (lastByte ^ byteArray[j] ^ xorKey);
                lastByte = tmpByte;
            }
            return new String(byteArray, "");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return "";
    }
}
