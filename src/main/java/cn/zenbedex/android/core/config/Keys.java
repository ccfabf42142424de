package cn.zenbedex.android.core.config;

import cn.zenbedex.android.shell.settings.Constants;

public class Keys {

    public static final String version = Constants.VERSION;
    public static final String keyCode = Keys.decodeString("", 107);
    public static final String keyTime = Keys.decodeString("", 10);
    public static final String keyType = Keys.decodeString("", 4);
    public static final String keyFlags = Keys.decodeString("", 4);
    public static final String keyCount = Keys.decodeString("", 8);
    public static final String keyIndex = Keys.decodeString("", 6);

    // Decodes an obfuscated hex string with the given key.
    public static String decodeString(String value, int key) {
        try {
            String xe = "";
            int j = value.length() / 2;

            char[] inChar = value.toCharArray();
            byte[] inXe = new byte[j];

            int i;
            for(int previous = 0; previous < j; ++previous) {
                i = previous * 2;
                inXe[previous] = (byte)((xe.indexOf(inChar[i]) << 4) | xe.indexOf(inChar[i + 1]));
            }

            i = key ^ 67;
            inXe[0] = (byte)(inXe[0] ^ 84);

            for(int previous1 = inXe[0], k = 1; k < j; ++k) {
                int p = inXe[k];
                inXe[k] = (byte)(previous1 ^ inXe[k] ^ i);
                previous1 = p;
            }

            return new String(inXe, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
