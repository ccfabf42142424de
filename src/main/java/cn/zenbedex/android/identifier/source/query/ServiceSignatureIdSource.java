/*
 * Gets identifiers from a bound service. createBindIntent names the service package, class and
 * action. When the connection arrives, onServiceConnected stores a wrapped binder in a static
 * proxy and registers this source with the manager. The UDID, VAID and AAID getters return null
 * until that proxy exists, then call getIdentifierId, which sends the package name, a hex digest
 * of the first signing certificate and the key through IdentifierServiceProxy. getOaid reads
 * through readIdentifier instead. isSupported only checks that the service package is installed
 * with a version code of at least 1.
 */
package cn.zenbedex.android.identifier.source.query;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.security.MessageDigest;

import cn.zenbedex.android.identifier.source.IdentifierManager;
import cn.zenbedex.android.identifier.source.ServiceIdSourceBase;

/**
 * 通过系统服务获取oaid
 * */
public class ServiceSignatureIdSource  extends ServiceIdSourceBase {

    /**
     * Static, so one connection serves all instances; it stays null until onServiceConnected runs.
     */
    private static IIdentifierService serviceProxy;

    public ServiceSignatureIdSource(Context context, IdentifierManager delegate) {
        super(context, delegate);
    }

    private String getOaidImpl() {
        return readIdentifier(IdentifierConstants.DEFAULT_ID_KEY);
    }

    @Nullable
    @Override
    public String getOaid() {
        return getOaidImpl();
    }

    @Override
    public boolean isSupported() {
        try {
            PackageInfo versionName = context.getPackageManager().getPackageInfo(IdentifierConstants.SERVICE_PACKAGE, 0);
            // getLongVersionCode exists from API 28; older versions read the int versionCode
            // field.
            if (Build.VERSION.SDK_INT >= 28) {
                return versionName != null && versionName.getLongVersionCode() >= 1;
            }
            return versionName != null && versionName.versionCode >= 1;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public String getUdid() {
        return getIdFromService(context, IdentifierConstants.UDID_KEY);
    }

    @Override
    public String getVaid() {
        return getIdFromService(context, IdentifierConstants.VAID_KEY);
    }

    @Override
    public Intent createBindIntent() {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName(IdentifierConstants.SERVICE_PACKAGE, IdentifierConstants.SERVICE_CLASS);
        intent.setComponent(comp);
        intent.setAction(IdentifierConstants.SERVICE_ACTION);
        return intent;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Must be set before registering, since the getters check this proxy right away.
        serviceProxy = IdentifierStub.wrapBinder(service);
        manager.register(this);
    }

    @Override
    public String getAaid() {

        return getIdFromService(context, IdentifierConstants.AAID_KEY);
    }

    public String getIdFromService(Context context, String iDKey) {
        if (serviceProxy == null) {
            return null;
        }
        return getIdentifierId(context, iDKey);
    }


    /**
     * Starts empty, so the first call fills it from the context and later calls reuse it.
     */
    private static String packageName = "";
    @Nullable
    private static String signatureStr;

    @SuppressLint("PackageManagerGetSignatures")
    public static String getIdentifierId(Context context, String key) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }

            // If the package reports no signatures, signatureStr stays null and is sent as null.
            // The digest is then attempted again on the next call.
            if (TextUtils.isEmpty(signatureStr)) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signature = packageInfo.signatures;
                if (signature != null && signature.length > 0) {
                    MessageDigest md = MessageDigest.getInstance(decodeString("", 75));
                    byte[] signArray = md.digest(signature[0].toByteArray());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : signArray) {
                        // OR-ing 0x100 forces three hex digits, and taking characters 1 to 3 keeps
                        // two. Byte -1 gives 0x1FF, then "1ff", then "ff"; byte 0x0A gives "10a",
                        // then "0a".
                        sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                    }
                    signatureStr = sb.toString();
                }
            }

            IIdentifierService provider = serviceProxy;
            // The cast assumes wrapBinder returned an IdentifierServiceProxy. Any other type
            // throws ClassCastException, which is logged, and null is returned.
            String id = ((IdentifierServiceProxy) provider).invokeRemoteString(packageName, signatureStr, key);
            // An empty or null reply falls through to null.
            if (!TextUtils.isEmpty(id)) {
                return id;
            }

        } catch (Exception e) {
            Log.e(decodeString("", 19), decodeString("", 62), e);
        }

        return null;
    }

    /**
     * Same decode scheme as the other sources, with its own key character and a first-byte mask of
     * 0x46. Any failure returns an empty string.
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
            byte key = (byte) (xor ^ '?');
            // 异或解密
            buf[0] = (byte) (buf[0] ^ 0x46);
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
}
