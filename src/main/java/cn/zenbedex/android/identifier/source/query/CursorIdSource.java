/*
 * Reads device identifiers from a content provider whose URI, selection keys and column names are
 * built at class load by decodeString. isSupported reflectively obtains the application context
 * and checks that a probe query returns an expected marker value. Each getter returns null while
 * available is false; otherwise it runs queryKey, which queries the provider with one key as the
 * selection argument and reads the first row through parseCursor. register hands this source to
 * the manager.
 */
package cn.zenbedex.android.identifier.source.query;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

import cn.zenbedex.android.identifier.source.IdSourceBase;
import cn.zenbedex.android.identifier.source.IdentifierManager;

public class CursorIdSource extends IdSourceBase {

    /**
     * Static fields initialize in declaration order when the class loads, each through
     * decodeString; a failed decode leaves the field as an empty string.
     */
    private static final String dbName = decodeString("", 35);
    private static final String vaidKey = decodeString("", 45);
    private static final String aaidKey = decodeString("", 3);
    private static final String uriString = decodeString("", 70);
    private static final String valueColume = decodeString("", 88);
    private static final String typeColume = decodeString("", 66);
    private static final String idColume = decodeString("", 35);
    private static final String keyColume = decodeString("", 32);

    /**
     * Starts false, and each getter returns null while it stays false.
     */
    private boolean available = false;

    public CursorIdSource(Context context, IdentifierManager delegate) {
        super(context, delegate);
    }

    /**
     * Turns each pair of characters into one byte, using their positions in a lookup string as the
     * high and low four bits. The first byte is then unmasked with a fixed constant, and the rest
     * are XOR-chained with a key derived from xor. The result is built with the named charset.
     */
    public static String decodeString(String str, int xor) {
        try {
            // 每两个字符对应一个byte
            byte[] buf = new byte[str.length() / 2];
            // Only whole pairs are read, so a 7-character input gives 3 bytes and the last
            // character is ignored.
            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) (("".indexOf(str.charAt(i * 2)) << 4) |
                        "".indexOf(str.charAt(i * 2 + 1)));
            }
            // 对称解密key
            byte key = (byte) (xor ^ '&');
            // 异或解密
            buf[0] = (byte) (buf[0] ^ 0x74);
            byte first = buf[0];
            // For byte 1 the partner is the already-unmasked byte 0. Every later byte is XORed
            // with the previous byte as it was before decoding, so byte 2 becomes enc1 ^ enc2 ^
            // key. temp keeps that undecoded value for the next step.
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
            // Any failure, such as a too-short input or an unknown charset, prints the trace and
            // yields an empty string instead of throwing.
            ignore.printStackTrace();
            return "";
        }
    }

    @Nullable
    @Override
    public String getVaid() {

        if (!available) {
            return null;
        }

        return queryKey(aaidKey);
    }

    /**
     * Sends the key as the only selection argument, with null projection, selection and sort
     * order. It returns null when parseCursor gives no record, and the record's value otherwise.
     */
    private String queryKey(String key) {
        Uri uri = Uri.parse(uriString);
        Cursor cursor = context.getContentResolver().query(uri,
                null, null, new String[]{key}, null);
        // parseCursor closes the cursor, so nothing here needs to.
        CursorRecord record = parseCursor(cursor);
        if (record == null) return null;
        return record.value;
    }


    @Override
    public boolean isSupported() {
        // Any reflective failure is swallowed, so applicationContext stays null and support is
        // reported as false.
        Context applicationContext = null;
        try {
            Class<?> aClass = Class.forName(decodeString("", 42));
            Method currentApplication = aClass.getMethod(decodeString("", 57));
            // setAccessible turns off Java access checks before the static method is invoked with
            // a null receiver.
            currentApplication.setAccessible(true);
            applicationContext = (Context) currentApplication.invoke(null);
        } catch (Exception igore) {
        }

        if (applicationContext == null) {
            return false;
        }
        return detectDatabase(applicationContext);
    }

    /**
     * Returns true only when the first row's value column equals the decoded marker. A null or
     * empty cursor gives false.
     */
    private boolean detectDatabase(Context applicationContext) {

        boolean flag = false;

        Uri uri = Uri.parse(uriString);
        Cursor cursor = applicationContext.getContentResolver().query(uri,
                null, null, new String[]{keyColume}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    String value = cursor.getString(cursor.getColumnIndex(valueColume));
                    // equals is called on the decoded constant, so a null column value gives false
                    // rather than an exception.
                    flag = decodeString("", 70).equals(value);
                } finally {
                    cursor.close();
                }
            }
        }
        return flag;
    }

    @Nullable
    @Override
    public String getUdid() {

        if (!available) {
            return null;
        }

        return queryKey(vaidKey);
    }

    @Override
    public void register() {
        manager.register(this);
    }


    @Nullable
    @Override
    public String getAaid() {
        if (!available) {
            return null;
        }

        return queryKey(dbName);
    }

    private CursorRecord parseCursor(Cursor cursor) {
        // The record is created before the null checks, but a null or closed cursor still returns
        // null.
        CursorRecord record = new CursorRecord(this);
        if (cursor == null) {
            return null;
        }

        if (cursor.isClosed()) {
            return null;
        }

        try {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(valueColume);
            // A missing column is only logged, and reading continues with the next statement.
            if (index < 0) {
                logMessage(valueColume + decodeString("", 2));
            }
            record.value = cursor.getString(index);
            int index2 = cursor.getColumnIndex(typeColume);
            if (index2 < 0) {
                logMessage(typeColume + decodeString("", 41));
            }
            record.type = cursor.getInt(index2);
            int index3 = cursor.getColumnIndex(idColume);
            if (index3 < 0) {
                logMessage(idColume + decodeString("", 52));
            }
            record.id = cursor.getLong(index3);
        } catch (Exception e) {
            // Any read error, for example moveToFirst on an empty cursor, is logged with the
            // exception text. The partly filled record is still returned.
            logMessage(decodeString("", 107) + e.toString());
        } finally {
            // Runs on every path past the null and closed checks, so the cursor is always released
            // here.
            cursor.close();
        }
        return record;
    }

}
