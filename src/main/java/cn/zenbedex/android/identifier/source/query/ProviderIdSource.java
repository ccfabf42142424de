/*
 * Fetches identifiers by calling named methods on a content provider at a fixed URI and reading
 * the returned Bundle. isSupported makes a probe call and reports support only when the result
 * code is 0 and the support flag is not false. Each getter returns null while available is false.
 * Otherwise it makes one call, passing the app's package name for VAID and UDID and no argument
 * for AAID, and returns the string under a result key when the code is 0. Every call acquires an
 * unstable client on API 17 and later, or uses ContentResolver.call on older versions; exceptions
 * are logged and the default is returned.
 */
package cn.zenbedex.android.identifier.source.query;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identifier.source.IdSourceBase;
import cn.zenbedex.android.identifier.source.IdentifierManager;

public class ProviderIdSource extends IdSourceBase {
    /**
     * Starts false; every getter checks it first and returns null while it is false.
     */
    private boolean available = false;

    /**
     * Decoded once at class load and shared by every call.
     */
    private static final Uri providerUri = Uri.parse(
            decodeString("", 6));


    public ProviderIdSource(Context context, IdentifierManager delegate) {
        super(context, delegate);
    }

    /**
     * Same pair-to-byte and XOR-chain scheme as CursorIdSource.decodeString, but with its own key
     * character and a first-byte mask of 3. An odd trailing character is dropped, and any failure
     * returns an empty string.
     */
    public static String decodeString(String str, int xor) {
        try {
            // 每两个字符对应一个byte
            byte[] buf = new byte[str.length() / 2];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) (("".indexOf(str.charAt(i * 2)) << 4) |
                        "".indexOf(str.charAt(i * 2 + 1)));
            }
            // 对称解密key
            byte key = (byte) (xor ^ 'K');
            // 异或解密
            buf[0] = (byte) (buf[0] ^ 3);
            byte first = buf[0];
            for (int i = 1; i < buf.length; i++) {
                byte temp = buf[i];
                byte a = (byte) (first ^ buf[i]);
                byte b = (byte) (a ^ key);
                buf[i] = b;
                first = temp;
            }
            // 得到真正结果
            return new String(buf, "");
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return "";
        }
    }

    /**
     * Prefers ApplicationInfo.packageName and falls back to Context.getPackageName when the info
     * is null or its name is empty.
     */
    private String getPackageName() {
        String packageName = null;
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null && !TextUtils.isEmpty(appInfo.packageName)) {
            packageName = appInfo.packageName;
        } else {
            packageName = context.getPackageName();
        }
        return packageName;
    }


    private boolean checkProviderSupport() {

        Bundle result = null;
        boolean flag = false;

        String method = decodeString("", 22);
        String key = decodeString("", 38);

        try {
            // acquireUnstableContentProviderClient exists from API 17. An unstable client turns a
            // crash of the provider process into an exception here, which the catch logs.
            boolean isNewVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
            if (isNewVersion) {
                ContentProviderClient unstableClient = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
                // A null client means no provider answers at the URI, so result stays null and
                // false is returned.
                if (unstableClient != null) {
                    result = unstableClient.call(method, null, null);
                    // ContentProviderClient.close exists from API 24; release is used below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        unstableClient.close();
                    } else {
                        unstableClient.release();
                    }
                }
            } else {
                result = context.getContentResolver().call(providerUri, method, null, null);
            }
            if (result != null) {
                // The code defaults to -1, so a Bundle without it counts as failure. The flag
                // defaults to true, so a successful Bundle lacking the flag key reports support.
                int code = result.getInt(decodeString("", 87), -1);
                if (code == 0) {
                    flag = result.getBoolean(key, true);
                }
            }
        } catch (Exception ignore) {
            logError(ignore);
        }

        return flag;
    }

    @Nullable
    @Override
    public String getVaid() {

        String value =null;

        if (!available) {
            return value;
        }

        // Method and key names are decoded on every call, not cached.
        String method = decodeString("", 101);
        String keyColume = decodeString("", 65);
        // The calling app's package name goes as the call's string argument.
        String requestArg = getPackageName();

        try {

            Bundle result = null;

            boolean isNewVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
            if (isNewVersion) {
                ContentProviderClient unstableClient = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
                if (unstableClient != null) {
                    result = unstableClient.call(method, requestArg, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        unstableClient.close();
                    } else {
                        unstableClient.release();
                    }
                }
            } else {
                result = context.getContentResolver().call(providerUri, method, requestArg, null);
            }

            if (result != null) {
                int code = result.getInt(decodeString("", 69), -1);
                if (code == 0) {
                    // getString gives null when the key is absent, which then becomes the return
                    // value.
                    value = result.getString(keyColume);
                }
            }
        } catch (Exception ignore) {
            logError(ignore);
        }

        return value;
    }

    @Override
    public boolean isSupported() {
        // 检查是否存在调用方法
        return checkProviderSupport();
    }

    @Nullable
    @Override
    public String getUdid() {

        String value = null;

        if (!available) {
            return value;
        }

        String method = decodeString("", 101);
        String keyColume = decodeString("", 65);
        // The package name is sent as the argument here too, and the call, result-code check and
        // key lookup follow the same steps as getVaid.
        String requestArg = getPackageName();

        try {

            Bundle result = null;

            boolean isNewVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
            if (isNewVersion) {
                ContentProviderClient unstableClient = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
                if (unstableClient != null) {
                    result = unstableClient.call(method, requestArg, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        unstableClient.close();
                    } else {
                        unstableClient.release();
                    }
                }
            } else {
                result = context.getContentResolver().call(providerUri, method, requestArg, null);
            }

            if (result != null) {
                int code = result.getInt(decodeString("", 69), -1);
                if (code == 0) {
                    value = result.getString(keyColume);
                }
            }
        } catch (Exception ignore) {
            logError(ignore);
        }

        return value;
    }


    @Override
    public void register() {
        manager.register(this);
    }

    @Nullable
    @Override
    public String getAaid() {
        String value = null;

        if (!available) {
            return value;
        }

        try {

            Bundle result = null;
            String method = decodeString("", 59);
            String keyColume = decodeString("", 31);
            boolean isNewVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
            if (isNewVersion) {
                ContentProviderClient unstableClient = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
                if (unstableClient != null) {
                    // Unlike the VAID and UDID calls, this one passes no argument.
                    result = unstableClient.call(method, null, null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        unstableClient.close();
                    } else {
                        unstableClient.release();
                    }
                }
            } else {
                result = context.getContentResolver().call(providerUri, method, null, null);
            }

            if (result != null) {
                int code = result.getInt(decodeString("", 69), -1);
                if (code == 0) {
                    value = result.getString(keyColume);
                }
            }
        } catch (Exception ignore) {
            logError(ignore);
        }

        return value;
    }
}
