/*
 * Reflective bridges to protobuf-style message classes with no compile-time dependency on them.
 * Decoding calls a static parseFrom(byte[]), and encoding calls either encode or toByteArray on
 * the message. Each method returns null on a null class or on any reflective failure, logging the
 * error.
 */
package com.dalveren.networklib.utils;

import com.dalveren.networklib.log.NetworkLogger;

import java.lang.reflect.Method;

public class ProtoUtil {
    /**
     * Log tag shared by all three methods.
     */
    public static final String tag = "com.dalveren.networklib.utils.d";

    /**
     * 格式化请求数据
     *
     * @param data 数据
     * @param cls  protocol buffer Model Class
     * @return 二进制数据
     */
    public static byte[] encodeMessage(Object data, Class cls) {
        if (cls == null) {
            return null;
        }
        try {
            // data must be an instance of cls; otherwise the reflective call throws and null is
            // returned.
            Method parseFrom = cls.getMethod("encode");
            return (byte[]) parseFrom.invoke(data);
        } catch (Throwable e) {
            NetworkLogger.error(tag, "parse data Exception : " + e);
            e.printStackTrace();
            return null;
        }
    }

    public static Object parseMessage(byte[] data, Class cls) {
        if (data == null || cls == null) {
            return null;
        }
        try {
            Method parseFrom = cls.getMethod("parseFrom", byte[].class);
            // The static method ignores the receiver, and the cast passes the whole array as the
            // single argument. A class with no public parseFrom(byte[]) gives null.
            return parseFrom.invoke(cls, (Object) data);
        } catch (Throwable e) {
            NetworkLogger.error(tag, "parse data Exception : " + e);
            return null;
        }
    }

    public static byte[] serializeMessage(Object data, Class cl) {
        if (cl == null) {
            return null;
        }
        try {
            Method parseFrom = cl.getMethod("toByteArray");
            return (byte[]) parseFrom.invoke(data);
        } catch (Throwable e) {
            NetworkLogger.error(tag, "parse data Exception : " + e);
            e.printStackTrace();
            return null;
        }
    }
}
