/*
 * Turns protobuf messages into byte arrays and back, for HTTP bodies and Intent extras. Parsing
 * calls a static parseFrom(byte[]) on the target class by reflection.
 */
package com.dalveren.network.http.pb3;

import android.content.Intent;
import android.text.TextUtils;

import com.google.protobuf.MessageLite;

import java.io.Serializable;

public class ProtoUtils {

    // Calls the message class's static parseFrom(byte[]) reflectively
    public static Object parseProto(byte[] bArr, Class cls) {
        // Null bytes or a null class return null without calling anything.
        if (bArr == null || cls == null) {
            return null;
        }
        try {
            return cls.getMethod("parseFrom", byte[].class).invoke(cls, bArr);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static void putProtoExtra(Intent intent, String str, MessageLite messageLite) {
        if (intent == null || TextUtils.isEmpty(str) || messageLite == null) {
            return;
        }
        intent.putExtra(str, messageLite.toByteArray());
    }

    public static <T extends Serializable> T getSerializableExtra(Intent intent, String str, Class<T> cls) {
        // Delegates to getProtoExtra, so T must still provide parseFrom(byte[]) despite the
        // Serializable bound.
        return getProtoExtra(intent, str, cls);
    }

    public static <T> T getProtoExtra(Intent intent, String str, Class<T> cls) {
        if (intent == null || TextUtils.isEmpty(str) || cls == null) {
            return null;
        }
        // A missing extra gives null bytes, which parseProto turns into null.
        return (T) parseProto(intent.getByteArrayExtra(str), cls);
    }
}
