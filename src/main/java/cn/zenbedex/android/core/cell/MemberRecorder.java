/*
 * Keeps a fixed registry of platform methods, each described by class name, method name, parameter
 * types and a numeric id, and uses it in two checks. checkNativeMethods resolves each entry by
 * reflection and appends its name to the shared static log when the method carries the native
 * modifier, while scanNativeFrames walks the current call stack and appends class and method for
 * native frames matching their neighbour. findIndex maps a method description back to a registry
 * id, and instances also collect indices per key and render them as JSON. Method names and some
 * class names come from decode during static initialization.
 */
package cn.zenbedex.android.core.cell;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class MemberRecorder {
    /**
     * Registry id returned by findIndex; ids follow no list order, and 2, 39 and 63 exist only on
     * API levels below 28.
     */
    public int id;
    public Class[] paramTypes;
    public String className;
    public String methodName;

    /**
     * Filled once by the static initializer; readers cast the raw list to List<MemberRecorder>, so
     * only MemberRecorder objects may be added.
     */
    public static final List members = new ArrayList();

    /**
     * Shared text buffer appended to by both checkNativeMethods and scanNativeFrames; each hit is
     * concatenated onto the previous content.
     */
    public static String log = "";

    /**
     * Per-instance map from a string key to a list of Integer indices, filled by add and emptied
     * by clear.
     */
    private Map data = new HashMap();

    /**
     * paramTypes must match the declared signature exactly, because checkNativeMethods passes it
     * to getDeclaredMethod and joinNames turns it into the text findIndex searches for.
     */
    public MemberRecorder(int id, String clz, String methodName, Class[] paramTypes) {
        this.id = id;
        this.className = clz;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    static {
        // Entries 35 and 36 use the same class, the same decode arguments and the same empty
        // signature, so findIndex returns 35 for both and never 36.
        members.add(new MemberRecorder(0, Settings.System.class.getName(),
                decode("", 20), new Class[]{
                ContentResolver.class, String.class}));
        members.add(new MemberRecorder(1,
                SharedPreferences.Editor.class.getName(), decode("", 121),
                new Class[]{String.class, String.class}));
        members.add(new MemberRecorder(3, TelephonyManager.class.getName(),
                decode("", 43), new Class[]{}));
        members.add(new MemberRecorder(4, TelephonyManager.class.getName(),
                decode("", 24), new Class[]{}));
        members.add(new MemberRecorder(5, TelephonyManager.class.getName(),
                decode("", 114), new Class[]{}));
        members.add(new MemberRecorder(6, TelephonyManager.class.getName(),
                decode("", 116), new Class[]{}));
        members.add(new MemberRecorder(7, TelephonyManager.class.getName(),
                decode("", 121), new Class[]{}));
        members.add(new MemberRecorder(8, TelephonyManager.class.getName(),
                decode("", 95), new Class[]{}));
        members.add(new MemberRecorder(9, TelephonyManager.class.getName(),
                decode("", 93), new Class[]{}));
        members.add(new MemberRecorder(10, TelephonyManager.class.getName(),
                decode("", 5), new Class[]{}));
        members.add(new MemberRecorder(11, TelephonyManager.class.getName(),
                decode("", 67), new Class[]{}));
        members.add(new MemberRecorder(12, TelephonyManager.class.getName(),
                decode("", 18), new Class[]{}));
        members.add(new MemberRecorder(13, TelephonyManager.class.getName(),
                decode("", 28), new Class[]{}));
        members.add(new MemberRecorder(14, TelephonyManager.class.getName(),
                decode("", 97), new Class[]{}));
        members.add(new MemberRecorder(15, WifiInfo.class.getName(),
                decode("", 75), new Class[]{}));
        members.add(new MemberRecorder(16, WifiInfo.class.getName(),
                decode("", 43), new Class[]{}));
        members.add(new MemberRecorder(17, WifiInfo.class.getName(),
                decode("", 2), new Class[]{}));
        members.add(new MemberRecorder(18, WifiInfo.class.getName(),
                decode("", 105), new Class[]{}));
        members.add(new MemberRecorder(19, WifiManager.class.getName(),
                decode("", 119), new Class[]{}));
        members.add(new MemberRecorder(20, WifiManager.class.getName(),
                decode("", 8), new Class[]{}));
        members.add(new MemberRecorder(21, WifiManager.class.getName(),
                decode("", 29), new Class[]{}));
        members.add(new MemberRecorder(22, NetworkInterface.class.getName(),
                decode("", 2), new Class[]{}));
        members.add(new MemberRecorder(23, Proxy.class.getName(), decode("", 123),
                new Class[]{Context.class}));
        members.add(new MemberRecorder(24, Proxy.class.getName(), decode("", 19),
                new Class[]{Context.class}));
        members.add(new MemberRecorder(25, System.class.getName(), decode("", 72),
                new Class[]{String.class}));

        members.add(new MemberRecorder(26, PackageManager.class.getName(),
                decode("", 94), new Class[]{String.class}));
        members.add(new MemberRecorder(27, PackageManager.class.getName(),
                decode("", 35), new Class[]{String.class, int.class}));
        members.add(new MemberRecorder(28, PackageManager.class.getName(),
                decode("", 120), new Class[]{int.class}));
        members.add(new MemberRecorder(29, File.class.getName(), decode("", 29),
                new Class[]{}));
        members.add(new MemberRecorder(30, ActivityManager.class.getName(),
                decode("", 52), new Class[]{int.class}));
        members.add(new MemberRecorder(31, ComponentName.class.getName(),
                decode("", 113), new Class[]{}));
        members.add(new MemberRecorder(32, Modifier.class.getName(), decode("", 30),
                new Class[]{int.class}));
        members.add(new MemberRecorder(33, Debug.class.getName(), decode("", 103),
                new Class[]{}));
        members.add(new MemberRecorder(34, android.os.Process.class.getName(),
                decode("", 0), new Class[]{}));
        members.add(new MemberRecorder(35, TimeZone.class.getName(), decode("", 34),
                new Class[]{}));
        members.add(new MemberRecorder(36, TimeZone.class.getName(), decode("", 34),
                new Class[]{}));
        members.add(new MemberRecorder(37, Locale.class.getName(), decode("", 56),
                new Class[]{}));
        members.add(new MemberRecorder(38, Intent.class.getName(), decode("", 28),
                new Class[]{String.class}));

        // These three entries are registered only below API 28, and two of them take their class
        // names from decode instead of a class literal, so their classes are resolved by name only
        // when checked.
        if (Build.VERSION.SDK_INT < 28) {
            members.add(new MemberRecorder(39, Intent.class.getName(),
                    decode("", 106), new Class[]{String.class}));
            members.add(new MemberRecorder(2,
                    decode("", 26),
                    decode("", 68),
                    new Class[]{String.class, String.class}));
            members.add(new MemberRecorder(63,
                    decode("", 42),
                    decode("", 25),
                    new Class[]{String.class}));
        }
        members.add(new MemberRecorder(40, Intent.class.getName(), decode("", 9),
                new Class[]{String.class, boolean.class}));
        members.add(new MemberRecorder(41, Intent.class.getName(), decode("", 50),
                new Class[]{String.class, byte.class}));
        members.add(new MemberRecorder(42, Intent.class.getName(), decode("", 44),
                new Class[]{String.class, short.class}));
        members.add(new MemberRecorder(43, Intent.class.getName(), decode("", 56),
                new Class[]{String.class, char.class}));
        members.add(new MemberRecorder(44, Intent.class.getName(), decode("", 16),
                new Class[]{String.class, int.class}));
        members.add(new MemberRecorder(45, Intent.class.getName(), decode("", 22),
                new Class[]{String.class, long.class}));
        members.add(new MemberRecorder(46, Intent.class.getName(), decode("", 12),
                new Class[]{String.class, float.class}));
        members.add(new MemberRecorder(47, Intent.class.getName(), decode("", 69),
                new Class[]{String.class, double.class}));
        members.add(new MemberRecorder(48, Intent.class.getName(), decode("", 88),
                new Class[]{String.class}));
        members.add(new MemberRecorder(49, Display.class.getName(), decode("", 100),
                new Class[]{}));
        members.add(new MemberRecorder(50, Display.class.getName(), decode("", 51),
                new Class[]{}));
        members.add(new MemberRecorder(51, BluetoothAdapter.class.getName(),
                decode("", 43), new Class[]{}));
        members.add(new MemberRecorder(52, Settings.Secure.class.getName(),
                decode("", 36), new Class[]{ContentResolver.class, String.class}));
        members.add(new MemberRecorder(53, ActivityManager.class.getName(),
                decode("", 98), new Class[]{ActivityManager.MemoryInfo.class}));
        members.add(new MemberRecorder(54, StatFs.class.getName(), decode("", 11),
                new Class[]{}));
        members.add(new MemberRecorder(55, StatFs.class.getName(), decode("", 51),
                new Class[]{}));
        members.add(new MemberRecorder(56, StatFs.class.getName(), decode("", 13),
                new Class[]{}));
        members.add(new MemberRecorder(57, StatFs.class.getName(), decode("", 40),
                new Class[]{}));
        members.add(new MemberRecorder(58, StatFs.class.getName(), decode("", 120),
                new Class[]{}));
        members.add(new MemberRecorder(59, StatFs.class.getName(), decode("", 78),
                new Class[]{}));
        members.add(new MemberRecorder(60, Location.class.getName(), decode("", 4),
                new Class[]{}));
        members.add(new MemberRecorder(61, Location.class.getName(),
                decode("", 126), new Class[]{}));
        members.add(new MemberRecorder(62, InetAddress.class.getName(),
                decode("", 48), new Class[]{}));
        members.add(new MemberRecorder(64, LocationManager.class.getName(),
                decode("", 63), new Class[]{String.class}));
    }

    // Records every listed method that is declared native (i.e. possibly hooked)
    public static void checkNativeMethods() {
        // The catch sits outside the loop, so the first entry whose class or method cannot be
        // found ends the scan and the remaining entries go unchecked.
        try {
            for (MemberRecorder memberRecorder : (List<MemberRecorder>) members) {
                Class clz = Class.forName(memberRecorder.className);
                // getDeclaredMethod finds only methods declared on that exact class, not inherited
                // ones, and requires the parameter types to match exactly.
                Method method = clz.getDeclaredMethod(memberRecorder.methodName,
                        memberRecorder.paramTypes);
                int mod = method.getModifiers();
                // True when the NATIVE bit is set in the modifier flags.
                if (!((mod & Modifier.NATIVE) == 0)) {
                    // This name is decoded with the same arguments as the TimeZone entries 35 and
                    // 36, so a native result for that method is never written to the log.
                    if (!decode("", 34).equals(memberRecorder.methodName)) {
                        // Each hit adds the bare method name plus a decoded separator; the class
                        // name is not recorded here.
                        log += (memberRecorder.methodName + "");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static void scanNativeFrames() {
        // A fresh Throwable captures the current stack, with index 0 being scanNativeFrames itself
        // and higher indexes its callers.
        StackTraceElement[] traceElements = new Throwable().getStackTrace();
        if (null != traceElements) {
            // The loop stops one short of the end because each frame is compared with the next,
            // outer one.
            for (int i = 0; i < traceElements.length - 1; i++) {
                String currentMethod = traceElements[i].getMethodName();
                String currentClazz = traceElements[i].getClassName();
                if (null != currentMethod) {
                    String nextMethod = traceElements[i + 1].getMethodName();
                    String nextClazz = traceElements[i + 1].getClassName();
                    // Frames i and i + 1 must share both method and class name; for example frame
                    // i X.m followed by a native frame X.m on the caller side produces one log
                    // entry.
                    if (currentMethod.equals(nextMethod)
                            && currentClazz.equals(nextClazz)) {
                        // 判断当前method为native method
                        if (traceElements[i + 1].isNativeMethod()) {
                            // Classes whose name contains this decoded fragment are skipped even
                            // when the frame pattern matches.
                            if (!currentClazz
                                    .contains(decode("", 92))) {
                                // Entry format is a decoded prefix, the class name, a decoded
                                // separator and the method name, appended with no line break.
                                log += (decode("", 124)
                                        + currentClazz
                                        + decode("", 1)
                                        + currentMethod);
                            }
                        }
                    }
                }
            }
        }
    }

    public void clear() {
        // Empties only this instance's map; the static registry and log are untouched.
        data.clear();
    }

    @Override
    public String toString() {
        // JSONObject(Map) turns each stored list into a JSON array, so add("a", 1), add("a", 3),
        // add("b", 2) yields {"a":[1,3],"b":[2]}, with key order following the HashMap.
        return new JSONObject(data).toString();
    }

    /**
     * Duplicates are kept: adding the same idx twice under one key stores it twice, and idx is
     * boxed to Integer.
     */
    public void add(String nativeId, int idx) {
        if (data.containsKey(nativeId)) {
            List r = (List) data.get(nativeId);
            r.add(idx);
        } else {
            List r = new ArrayList();
            r.add(idx);
            data.put(nativeId, r);
        }
    }

    /**
     * Leaves id at 0 and the name and type fields null; such an instance is only usable through
     * add, clear and toString.
     */
    public MemberRecorder() {
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from keyNonce
    public static String decode(String encoded, int keyNonce) {
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] decode = new byte[len];
            for (int i = 0; i < len; i++) {
                int idx = i * 2;
                char char0 = chars[idx];
                char char1 = chars[idx + 1];
                decode[i] = (byte) (("".indexOf(char0) << 4) | "".indexOf(char1));
            }
            // Same chaining scheme as in FloatLogEntry but with other constants; for keyNonce 20
            // (0x14) the key is 0x14 ^ 0x64 = 0x70.
            byte key = (byte) (keyNonce ^ 0x64);
            decode[0] = (byte) (decode[0] ^ 0x2f);
            byte preD = decode[0];
            for (int i = 1; i < len; i++) {
                byte temp = decode[i];
                decode[i] = (byte) (preD ^ decode[i] ^ key);
                // The saved encoded byte, not the decoded result, feeds the next step, so each
                // output byte depends on two adjacent input bytes.
                preD = temp;
            }
            return new String(decode, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Matches by substring in list order and returns the first hit's id, or -1 when none fits. For
     * an entry without parameters joinNames yields an empty string, which any text contains, so
     * only class and method name decide. fullMethod must not be null.
     */
    public static int findIndex(String fullMethod) {
        for (MemberRecorder recorder : (List<MemberRecorder>) members) {
            if (fullMethod.contains(recorder.className)
                    && fullMethod.contains(recorder.methodName)
                    && fullMethod.contains(joinNames(recorder.paramTypes))) {
                return recorder.id;
            }
        }
        return -1;
    }

    /**
     * Joins Class.getName values with a decoded separator placed only between names, so
     * {String.class, int.class} becomes "java.lang.String", the separator, then "int".
     */
    private static String joinNames(Class[] clzArray) {
        StringBuilder builder = new StringBuilder();
        for (Class clz : clzArray) {
            if (builder.length() > 0) {
                builder.append(decode("", 73));
            }
            builder.append(clz.getName());
        }
        return builder.toString();
    }

}
