package cn.zenbedex.android.core.device2;

import android.text.TextUtils;

/**
 * 用于判断字符串是否包含特定关键字
 */
public class TextMatcher {

    private static final String keyword = decode("", 61);

    /**
     * 判断字符串中是否包含特定关键字
     *
     * @param text 待检测的字符串
     * @return 包含关键字返回true，否则返回false
     */
    public static boolean containsKeyword(String text) {
        return !TextUtils.isEmpty(text) && text.contains(keyword);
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
            byte keyByte = (byte) ((key ^ 121) & 255);
            byte first = (byte) ((bytes[0] ^ 91) & 255);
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
