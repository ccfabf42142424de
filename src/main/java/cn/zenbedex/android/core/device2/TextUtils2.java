package cn.zenbedex.android.core.device2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TextUtils2 {
    private static final Pattern ipPattern = Pattern.compile(decrypt("", 85));

    public static String intToIp(int ip) {
        int mask = 0xffffffff << (32 - ip);
        return ((mask >> 24) & 0xff) + decrypt("", 64) + ((mask >> 16) & 0xff) + decrypt("", 75)
                + ((mask >> 8) & 0xff) + decrypt("", 50) + (mask & 0xff);
    }

    public static String intToReversedIp(int ip) {
        return (ip & 0xff) + decrypt("", 34) + ((ip >> 8) & 0xff) + decrypt("", 114) + ((ip >> 16) & 0xff)
                + decrypt("", 2) + ((ip >> 24) & 0xff);
    }

    public static boolean isIp(String ip) {
        return ipPattern.matcher(ip).matches();
    }

    public static String bytesToHex(byte[] hashArray) {
        if (null != hashArray) {
            StringBuffer buffer = new StringBuffer(hashArray.length);
            int i;
            for (byte b : hashArray) {
                i = b & 0xff;
                String hex = Integer.toHexString(i);
                if (hex.length() == 1) {
                    buffer.append(decrypt("", 18));
                    buffer.append(hex);
                } else {
                    buffer.append(hex);
                }
                buffer.append(decrypt("", 21));
            }
            return String.valueOf(buffer.substring(0, buffer.length() - 1));
        } else {
            return "";
        }

    }

    public static boolean isBlank(String str) {
        return (str == null || "".equals(str.trim()) || str.length() == 0);
    }

    public static boolean allBlank(String... strArray) {
        if (null == strArray) {
            return true;
        }

        for (String s : strArray) {
            if (s != null && !"".equals(s) && s.length() > 0) {
                return false;
            }
        }
        return true;
    }

    public static List split(String text, String separator) {
        List ret = new ArrayList();
        if (text == null || text.length() == 0) {
            return ret;
        }
        if (separator == null || separator.length() == 0) {
            ret.add(text);
            return ret;
        }
        if (text.equals(separator)) {
            return ret;
        }
        int separatorlen = separator.length();

        while (true) {
            int index = text.indexOf(separator);
            if (index == -1) {
                if (!isBlank(text)) {
                    ret.add(text);
                }
                break;
            } else if (index == 0) {
                text = text.substring(index + separatorlen);
            } else if (index >= 1) {
                String s = text.substring(0, index);
                ret.add(s);

                text = text.substring(index + separatorlen);
            }
        }
        return ret;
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

            byte xorKey = (byte) (key ^ 0x07);
            byteArray[0] ^= 0x58;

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
