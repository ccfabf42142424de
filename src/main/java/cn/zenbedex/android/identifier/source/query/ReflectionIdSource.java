/*
 * Loads a class by a decoded name and instantiates it in the constructor, then reads identifiers
 * by reflectively invoking its methods that take one Context. isSupported is true once the class
 * is found. The getters need the instance and return null without it, or when the call fails.
 * getOaid instead builds one string from four readIdentifier values joined by decoded separators,
 * or returns null when the UDID, VAID and OAID are all empty.
 */
package cn.zenbedex.android.identifier.source.query;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

import cn.zenbedex.android.identifier.source.IdSourceBase;
import cn.zenbedex.android.identifier.source.IdentifierManager;

public class ReflectionIdSource extends IdSourceBase {

    /**
     * Assigned before newInstance runs, so it can be set while reflectedService stays null if
     * instantiation throws.
     */
    private Class serviceClass;
    private Object reflectedService;

    public ReflectionIdSource(Context context, IdentifierManager delegate) {
        super(context, delegate);
        initService();
    }

    public static String decodeString(String str, int xor) {
        try {
            // 每两个字符对应一个byte
            byte[] buf = new byte[str.length() / 2];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) (("".indexOf(str.charAt(i * 2)) << 4) |
                        "".indexOf(str.charAt(i * 2 + 1)));
            }
            // 对称解密key
            byte key = (byte) (xor ^ 'J');
            // 异或解密
            buf[0] = (byte) (buf[0] ^ 0x75);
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

    @SuppressLint("PrivateApi")
    private void initService() {
        try {
            serviceClass = Class.forName(decodeString("", 24));
            // Needs an accessible no-argument constructor; any failure is swallowed and leaves the
            // fields as they were.
            reflectedService = serviceClass.newInstance();
        } catch (Exception ignore) {
        }
    }

    private String getIdentifier() {
        String oaid = readIdentifier(decodeString("", 1));
        String vaid = readIdentifier(decodeString("", 114));
        String udid = readIdentifier(decodeString("", 52));

        // 至少要有一个id
        if (TextUtils.isEmpty(udid) && TextUtils.isEmpty(vaid) && TextUtils.isEmpty(oaid)) {
            return null;
        }
        // Read only after at least one of the three ids was found.
        String lat = readIdentifier(decodeString("", 116));

        return udid + decodeString("", 11) + lat + decodeString("", 103) + oaid + decodeString("", 70) + vaid;
    }

    @Override
    public boolean isSupported() {
        return serviceClass != null || reflectedService != null;
    }

    @Override
    public String getUdid() {

        if (reflectedService == null) {
            return null;
        }

        String id = null;

        try {
            // getDeclaredMethod finds only methods declared on this class itself, with a single
            // Context parameter. A missing method, invocation error or non-String result is caught
            // and gives null.
            Method method = serviceClass.getDeclaredMethod(decodeString("", 32), Context.class);
            id = (String) method.invoke(reflectedService, context);
        } catch (Exception ignore) {
            return id;
        }

        return id;
    }

    @Override
    public void register() {
        manager.register(this);
    }

    @Nullable
    @Override
    public String getOaid() {
        return getIdentifier();
    }

    @Override
    public String getAaid() {
        if (reflectedService == null) {
            return null;
        }

        String id = null;

        try {
            // Same lookup and invoke pattern as getUdid, with a different decoded method name.
            Method method = serviceClass.getDeclaredMethod(decodeString("", 100), Context.class);
            id = (String) method.invoke(reflectedService, context);

        } catch (Exception ignore) {
            return id;
        }

        return id;
    }

    @Override
    public String getVaid() {

        if (reflectedService == null) {
            return null;
        }

        String id = null;
        try {
            // Same lookup and invoke pattern as getUdid, with a different decoded method name.
            Method method = serviceClass.getDeclaredMethod(decodeString("", 54), Context.class);
            id = (String) method.invoke(reflectedService, context);
        } catch (Exception ignore) {
            return id;
        }

        return id;
    }
}
