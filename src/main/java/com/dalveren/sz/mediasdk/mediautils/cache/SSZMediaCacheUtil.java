/*
 * Turns the cache config into bytes and back with Java serialization; unreadable bytes give null.
 */
package com.dalveren.sz.mediasdk.mediautils.cache;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SSZMediaCacheUtil {
    private static final String TAG = "SSZMediaCacheUtil";

    private SSZMediaCacheUtil() {
    }

    public static byte[] toByteArray(Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            Logger.error(TAG, "toByteArray failed", e);
            return new byte[0];
        }
        return bytes.toByteArray();
    }

    public static Object toObject(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger.error(TAG, "toObject failed", e);
            return null;
        }
    }
}
