/*
 * Static helpers for the fingerprint collectors: hex digests of byte arrays, strings and files;
 * recursive conversion of maps, collections and arrays into org.json values; stream and text-file
 * reading; and hardware-address formatting. All digest output goes through bytesToHex, which
 * indexes hexDigits by nibble. The digest and existence helpers absorb their failures and return
 * "", false or exception text instead of throwing. The JSON converters drop values they cannot
 * convert. readAllBytes and readLinesFromFile are the only methods that throw IOException.
 */
package com.dalveren.security.fingerprint.device;

import android.os.Environment;
import android.text.TextUtils;

import com.dalveren.security.fingerprint.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FingerprintUtils {

    /**
     * Decoded once at class load. bytesToHex indexes it with values 0 to 15, so it must hold at
     * least 16 characters.
     */
    public final static char[] hexDigits = StringDecoder.decode("45464546434240414E4C363536333230", "uwwuwwvvv").toCharArray();


    public static boolean isExternalFileExists(String filePath) {

        try {
            // The full path is the external storage root, then a decoded separator, then filePath.
            // Any exception during lookup gives false instead of propagating.
            String mSDCardPath = Environment.getExternalStorageDirectory() + StringDecoder.decode("59", "vvvwuuwvw") + filePath;

            File file = new File(mSDCardPath);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    public static String hashBytesToHex(byte[] data) {
        // Null and empty input both return "" without digesting, so callers cannot tell them apart
        // from a failed digest.
        if (data == null || data.length == 0) {
            return "";
        }
        byte[] digest;
        try {
            // The algorithm name is decoded on each call. An unknown name goes to the catch and
            // returns "".
            MessageDigest digester = MessageDigest.getInstance(StringDecoder.decode("3A3240", "wvuvuuwuv"));
            digester.update(data);
            digest = digester.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return bytesToHex(digest);
    }


    /**
     * Keys must be Strings. A non-String key fails the cast and a null key throws
     * NullPointerException. The outer catch takes both, stops the loop and returns the entries
     * added so far. A null map also ends up there and returns an empty object.
     */
    public static JSONObject toJsonObject(Map<?, ?> map) {
        JSONObject result = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                if (key == null) {
                    throw new NullPointerException(StringDecoder.decode("1C100E564A4A5519021B19", "wuwvwwuww"));
                }
                try {
                    Object converted = toJsonValue(entry.getValue());
                    // In org.json, putting a null value removes the key, so a value that
                    // toJsonValue cannot convert leaves no entry at all.
                    result.put(key, converted);
                } catch (JSONException ignored) {
                }
            }
        } catch (Exception e) {
        }
        return result;
    }


    public static boolean stringsEqual(String s, String u) {

        return TextUtils.equals(s, u);
    }

    /**
     * Reflection covers primitive arrays too, boxing each element. The isArray guard only matters
     * for direct callers, because toJsonValue checks isArray before calling.
     */
    private static JSONArray arrayToJsonArray(Object value) throws JSONException {
        if (!value.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode("3B190255165605041E181F021C011355121601174C55", "uvvuwvuvw") + value.getClass());
        }
        int length = Array.getLength(value);
        JSONArray result = new JSONArray();
        for (int i = 0; i < length; i++) {
            Object element = Array.get(value, i);
            Object converted = toJsonValue(element);
            result.put(converted);
        }
        return result;
    }

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps negative bytes into 0..255. For example, byte -1 becomes 255,
            // so both nibbles are 15. For 0xAB, v is 171, so the indices are 10 and 11.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2]     = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * A null resource is ignored, and any exception from close is swallowed.
     */
    public static void closeQuietly(Closeable resource) {

        if (resource != null) {
            try {
                resource.close();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * The whole file is mapped read-only and passed to the digest in one update. On any Throwable,
     * such as a missing file, the method returns the exception's text in place of the hex digest.
     * Callers get a string either way and must tell the two apart themselves.
     */
    public static String hashFile(File file){
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            FileChannel channel = fis.getChannel();
            MappedByteBuffer byteBuffer= channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digester = MessageDigest.getInstance(StringDecoder.decode("3B3242", "vvwuwvwwu"));
            digester.update(byteBuffer);
            return bytesToHex(digester.digest());
        } catch (Throwable e) {
            return e.toString();
        } finally {
            // Closing the input stream in finally also releases its channel, on both the success
            // and failure paths.
            closeQuietly(fis);
        }
    }


    /**
     * Unlike isExternalFileExists, this takes a complete path and prefixes nothing.
     */
    public static boolean fileExists(String mSDCardPath) {
        try {
            File file = new File(mSDCardPath);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * The checks run in order. JSON types pass through unchanged. A Collection is tested before
     * arrays and maps. Boxed primitives and String are returned as they are. Other objects become
     * toString() only if their package name starts with a decoded prefix. Everything else,
     * including anything that throws, maps to null.
     */
    private static Object toJsonValue(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof JSONArray || value instanceof JSONObject) {
            return value;
        }
        try {
            if (value instanceof Collection) {
                Collection<?> coll = (Collection<?>) value;
                JSONArray array = new JSONArray();
                if (coll != null) {
                    for (Object element : coll) {
                        Object converted = toJsonValue(element);
                        array.put(converted);
                    }
                }
                return array;
            } else if (value.getClass().isArray()) {
                return arrayToJsonArray(value);
            } else if (value instanceof Map) {
                return toJsonObject((Map<?, ?>) value);
            } else if (value instanceof Boolean ||
                    value instanceof Byte ||
                    value instanceof Character ||
                    value instanceof Double ||
                    value instanceof Float ||
                    value instanceof Integer ||
                    value instanceof Long ||
                    value instanceof Short ||
                    value instanceof String) {
                return value;
            } else if (value.getClass().getPackage().getName().startsWith(StringDecoder.decode("1C16011659", "vwwwwuuww"))) {
                return value.toString();
            } else {
                return null;
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Reads in 4096-byte chunks until read returns -1. The stream is left open, because the
        // caller owns it.
        final int bufLen = 4 * 0x400;
        byte[] buf = new byte[bufLen];
        int readLen;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        while ((readLen = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, readLen);
        }

        return outputStream.toByteArray();
    }


    public static String hashString(String data) {
        // Only null returns "" early. An empty string is still digested, unlike in hashBytesToHex.
        if (data == null) {
            return "";
        }
        byte[] digest;
        try {
            MessageDigest digester = MessageDigest.getInstance(StringDecoder.decode("3A3140", "wuuuvuwuu"));
            // The charset name is decoded. If it is unsupported, the exception is caught and "" is
            // returned.
            digester.update(data.getBytes(StringDecoder.decode("2321315A4E", "vuwwvuuvv")));
            digest = digester.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return bytesToHex(digest);
    }

    /**
     * Lines that are exactly empty are skipped, but lines holding only whitespace are kept. Any
     * failure, including a missing file, is rethrown wrapped in IOException, and the reader is
     * closed in finally.
     */
    public static List<String> readLinesFromFile(String path) throws IOException {
        BufferedReader br = null;
        List<String> result = new ArrayList<>();
        File f = new File(path);

        try {
            br = new BufferedReader(new FileReader(f));
            String currentLine;
            while ((currentLine = br.readLine()) != null) {
                if (!currentLine.isEmpty()) {
                    result.add(currentLine);
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            closeQuietly(br);
        }

        return result;
    }

    /**
     * Each byte becomes lowercase hex from toHexString. A decoded separator goes between bytes but
     * not before the first one. For example, 0x0A yields the single character "a", so the decoded
     * prefix is put before it, while 0xFF yields "ff" unchanged.
     */
    public static String formatHexBytes(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(StringDecoder.decode("4C", "vwuvvuvvw"));
            }
            String s = Integer.toHexString(0xFF & b);
            if (s.length() == 1) {
                s = StringDecoder.decode("47", "wvvwvuvww") + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Removes every match of a decoded regex and lowercases the rest. NetworkInfoCollector feeds
     * it the output of formatHexBytes.
     */
    public static String normalizeMac(String mac) {
        if (mac == null || mac.isEmpty()) {
            return "";
        }
        return mac.replaceAll(StringDecoder.decode("4F", "uvvuvuvuv"), "").toLowerCase();
    }
}
