package cn.zenbedex.android.core.device2;

import android.os.Build;

public class EmulatorDetector {

    private static final String buildValue = decode("", 93);

    // 判断 Build.PRODUCT 或 Build.DEVICE 是否等于指定值
    public static boolean isEmulator() {
        String product = Build.PRODUCT;
        String device = Build.DEVICE;
        String value = buildValue;
        return value.equals(product) || value.equals(device);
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
            byte keyByte = (byte) ((key ^ 83) & 255);
            byte first = (byte) ((bytes[0] ^ 41) & 255);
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
