package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import cn.zenbedex.android.core.crypto.CryptoUtil;
import cn.zenbedex.android.core.device2.PermissionUtil;
import cn.zenbedex.android.core.device2.PreferenceStore;
import cn.zenbedex.android.core.device2.TextUtils2;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Read device id.
 */
public class DeviceIdReader {
    private static final String KEY = decode("", 68);
    private static final String PREF_KEY = decode("", 56);
    private static final String PREF_FILE = decode("", 124);
    private static final String FILE_NAME = decode("", 71);
    private static final String PREFIX_0 = decode("", 23);
    private static final String PREFIX_1 = decode("", 26);
    private static final String PREFIX_2 = decode("", 15);
    private static final String PREFIX_3 = decode("", 114);

    private static String stripPrefix(String value, int index) {
        if (value == null) {
            return null;
        } else {
            switch(index) {
                case 0:
                    if (value.startsWith(PREFIX_0)) {
                        return value.substring(8);
                    }
                    break;
                case 1:
                    if (value.startsWith(PREFIX_1)) {
                        return value.substring(8);
                    }
                    break;
                case 2:
                    if (value.startsWith(PREFIX_2)) {
                        return value.substring(8);
                    }
                    break;
                case 3:
                    if (value.startsWith(PREFIX_3)) {
                        return value.substring(8);
                    }
            }

            return "";
        }
    }

    private static String decryptPrefixed(String value, int index) {
        if (TextUtils2.isBlank(value)) {
            return "";
        } else {
            switch(index) {
                case 0:
                    return CryptoUtil.decryptWithSeed(value, PREFIX_0);
                case 1:
                    return CryptoUtil.decryptWithSeed(value, PREFIX_1);
                case 2:
                    return CryptoUtil.decryptWithSeed(value, PREFIX_2);
                case 3:
                    return CryptoUtil.decryptWithSeed(value, PREFIX_3);
                default:
                    return "";
            }
        }
    }

    public static String readDeviceId(Context context) {
        String[] data = new String[] {
                stripPrefix(decryptPrefixed(readSettingValue(context), 0), 0),
                stripPrefix(decryptPrefixed(readStoredValue(context), 1), 1),
                stripPrefix(decryptPrefixed(readFromWritableDirs(FILE_NAME), 2), 2),
                stripPrefix(decryptPrefixed(readExternalFile(FILE_NAME), 3), 3) };

        for (String id : data) {
            if (!TextUtils2.isBlank(id)) {
                return id;
            }
        }

        return (String) PreferenceStore.loadFromFile(context, PREF_FILE, PREF_KEY, "");
    }

    private static String readStoredValue(Context context) {
        return (String) PreferenceStore.loadFromDefault(context, KEY, "");
    }

    private static String readSettingValue(Context context) {
        if (!PermissionUtil.hasPermission(context, "")) {
            return "";
        } else {
            String value = Settings.System.getString(context.getContentResolver(), KEY);
            return value != null ? value :"";
        }
    }

    // Looks for the file in a fixed directory first, then in the listed directories and their children.
    private static String readFromWritableDirs(String fileName) {
        String result = "";
        String value = "";

        File cache = new File(decode("", 3));
        if (cache.canWrite()) {
            File f = new File(cache, fileName);
            value = readFile(f);
            if (!TextUtils2.isBlank(value)) {
                return value;
            }
        }

        String[] paths = HelperJNI.td_listfiles(decode("", 38), 10);
        if (paths != null) {
            for(int i = 0; i < paths.length && paths[i] != null; ++i) {
                File data = new File(paths[i]);
                if (!decode("", 88).equals(data.getAbsolutePath())) {
                    if (data.canWrite()) {
                        File f = new File(data, fileName);
                        value = readFile(f);
                        if (!TextUtils2.isBlank(value)) {
                            return value;
                        }
                    }

                    String[] subPaths = HelperJNI.td_listfiles(data.getAbsolutePath(), 10);
                    if (subPaths != null) {
                        for(int j = 0; j < subPaths.length && subPaths[j] != null; ++j) {
                            File sub = new File(subPaths[j]);
                            if (sub.canWrite()) {
                                File f = new File(sub, fileName);
                                value = readFile(f);
                                if (!TextUtils2.isBlank(value)) {
                                    return value;
                                }
                            }
                        }
                    }
                }
            }
            if (value != null) {
                result = value;
            }
        }

        return result;
    }

    private static String readExternalFile(String fileName) {
        if ("".equals(Environment.getExternalStorageState())) {
            File e = Environment.getExternalStorageDirectory();
            File f = new File(e, fileName);
            return readFile(f);
        } else {
            return "";
        }
    }

    private static String readFile(File file) {
        String result = "";

        try {
            if (file.exists() && file.canRead()) {
                FileInputStream fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int ret = fis.read(buffer);
                fis.close();
                if (ret > 0) {
                    result = new String(buffer, 0, ret, decode("",92));
                }
            }
        } catch (IOException e) {
            // NOOP
        }

        return result;
    }

    // Decodes a hex string whose bytes are chained with XOR against the previous byte and the key.
    public static String decode(String hex, int key) {
        try {
            byte[] data = new byte[hex.length() / 2];
            char[] pairs = hex.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte)(("".indexOf(pairs[2 * i]) << 4) | "".indexOf(pairs[2 * i + 1]));
            }
            byte k = (byte) (key ^ 0x3a);
            data[0] ^= 0x19;
            byte offset = data[0];
            for (int i = 1; i < data.length; i++) {
                byte cur = data[i];
                data[i] = (byte) (data[i] ^ k ^ offset);
                offset = cur;
            }

            String msg = new String(data, "");
            return msg;
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
