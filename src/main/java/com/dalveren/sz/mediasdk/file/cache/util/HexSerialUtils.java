/*
 * Byte helpers: hex encoding into a char buffer the caller supplies, a tag made from the process
 * id, and Java object serialization to and from byte arrays. toHex writes into the buffer it is
 * given, so callers that share one buffer must lock it, as toHexSynchronized does with its own
 * 64-char array. The serialization pair runs object streams over in-memory byte streams, and on an
 * IO or class-lookup failure prints the stack trace and returns null.
 */
package com.dalveren.sz.mediasdk.file.cache.util;

import android.os.Process;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class HexSerialUtils {public static final char HEX_DIGITS[] = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bArr, char[] value) {
        for (int i = 0; i < bArr.length; i++) {
            int b = bArr[i] & 0xff;
            // Each byte becomes two digits: 0xA7 gives b = 167, b >>> 4 = 10 picks 'a' and b &
            // 0x0f = 7 picks '7'. The & 0xff keeps a negative byte from turning into a negative
            // index.
            value[2 * i] = HEX_DIGITS[b >>> 4];
            value[1 + 2 * i] = HEX_DIGITS[b & 0x0f];
        }
        // The whole buffer becomes the string, so value must be exactly 2 * bArr.length long.
        return new String(value);
    }

    public static String getProcessTag() {
        return "_" + Process.myPid();
    }

    // ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑
    // 以上转化方法，非线程安全，作以下封装
    // ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓

    public static final char[] hexBuffer = new char[64];

    /**
     * Because the whole 64-char buffer is returned, input must be 32 bytes long, as a SHA-256
     * digest is.
     */
    public static String toHexSynchronized(byte[] bArr) {
        String ret;
        synchronized (hexBuffer) {
            ret = toHex(bArr, hexBuffer);
        }
        return ret;
    }

    //Serialize
    public static byte[] serialize(Object obj) {
        byte[] data = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            data = bos.toByteArray();
            oos.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;

    }

//deSerialize
    public static Object deserialize(byte[] bytes) {
        Object obj = null;
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bytes);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            obj = objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
