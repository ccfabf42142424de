/*
 * Stand-in for the MMKV key-value store (com.tencent.mmkv.MMKV), whose native library cannot load
 * on the JVM. One store per id, kept in memory and written whole to "<rootDir>/<id>" after every
 * change (through a temporary file, then renamed). The file holds a header (magic, format,
 * payload length, CRC32 of the payload) and the typed entries; with a crypt key the payload is
 * AES/CFB encrypted with a random IV kept in the header. A file that fails its length or CRC check
 * is discarded or partly kept as the registered MMKVHandler answers. In MULTI_PROCESS_MODE the
 * store reloads its file when another process changed it, and lock() also takes a file lock
 * ("<rootDir>/<id>.lock"). Values keep their type: a decode of another type gives the default
 * (int/long and float/double read each other).
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    /** Loads the store's native library; nothing to load in this stand-in. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final String TAG = "MMKV";
    private static final String DEFAULT_ID = "mmkv.default";
    private static final int MAGIC = 0x4d4b5631; // "MKV1"
    private static final int KEY_LENGTH = 16;

    private static final byte T_BOOL = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_DOUBLE = 5,
            T_STRING = 6, T_STRING_SET = 7, T_BYTES = 8, T_PARCEL = 9;

    private static String rootDir;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelInfo;
    private static MMKVHandler handler;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private final File file;
    private final File lockFile;
    private final boolean multiProcess;
    private final byte[] cryptKey;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final ReentrantLock lock = new ReentrantLock();
    private RandomAccessFile lockChannelFile;
    private FileLock fileLock;
    private long loadedModified = -1;
    private long loadedLength = -1;
    private long actualSize;

    // ---- process-wide set-up ----

    public static String initialize(Context context) {
        synchronized (instances) {
            if (rootDir == null) {
                File dir = new File(context.getFilesDir(), "mmkv");
                dir.mkdirs();
                rootDir = dir.getAbsolutePath();
                log(MMKVLogLevel.LevelInfo, "initialize", "root dir: " + rootDir);
            }
            return rootDir;
        }
    }

    /** The loader is never called: this stand-in has no native library. */
    public static String initialize(Context context, LibLoader loader) {
        return initialize(context);
    }

    public static String getRootDir() {
        synchronized (instances) {
            return rootDir;
        }
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    public static void registerHandler(MMKVHandler h) {
        handler = h;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE, null, null);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE, null, null);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID, mode, null, null);
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        return mmkvWithID(mmapID, mode, cryptKey, null);
    }

    /** The same id under the same root gives the same instance, opened with its first key. */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            File dir = new File(rootPath != null ? rootPath : rootDir);
            dir.mkdirs();
            File file = new File(dir, mmapID);
            String path = file.getAbsolutePath();
            MMKV kv = instances.get(path);
            if (kv == null) {
                kv = new MMKV(mmapID, file, mode == MULTI_PROCESS_MODE, cryptKey);
                instances.put(path, kv);
            }
            return kv;
        }
    }

    private MMKV(String mmapID, File file, boolean multiProcess, String cryptKey) {
        this.mmapID = mmapID;
        this.file = file;
        this.lockFile = new File(file.getPath() + ".lock");
        this.multiProcess = multiProcess;
        if (cryptKey != null && !cryptKey.isEmpty()) {
            byte[] key = cryptKey.getBytes(StandardCharsets.UTF_8);
            this.cryptKey = Arrays.copyOf(key, KEY_LENGTH);
        } else {
            this.cryptKey = null;
        }
        load();
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new LinkedHashSet<>(value));
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, new ParcelBytes(parcel.marshall()));
        } finally {
            parcel.recycle();
        }
    }

    // SharedPreferences.Editor-style writers

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    // ---- decode ----

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Float || v instanceof Double ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Float || v instanceof Double ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    /** Rebuilds the value through the class's CREATOR; null if absent or not readable so. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object v = get(key);
        if (!(v instanceof ParcelBytes) || tClass == null) {
            return null;
        }
        byte[] bytes = ((ParcelBytes) v).bytes;
        Parcel parcel = Parcel.obtain();
        try {
            Parcelable.Creator<T> creator =
                    (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            log(MMKVLogLevel.LevelError, "decodeParcelable",
                    "cannot read " + key + " as " + tClass.getName() + ": " + e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- keys and sizes ----

    public boolean containsKey(String key) {
        lock.lock();
        try {
            reloadIfChanged();
            return values.containsKey(key);
        } finally {
            lock.unlock();
        }
    }

    public String[] allKeys() {
        lock.lock();
        try {
            reloadIfChanged();
            return values.keySet().toArray(new String[0]);
        } finally {
            lock.unlock();
        }
    }

    public long count() {
        lock.lock();
        try {
            reloadIfChanged();
            return values.size();
        } finally {
            lock.unlock();
        }
    }

    /** Size of the store's file. */
    public long totalSize() {
        return file.length();
    }

    /** Bytes of entries in the file (without its header). */
    public long actualSize() {
        lock.lock();
        try {
            reloadIfChanged();
            return actualSize;
        } finally {
            lock.unlock();
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public void removeValuesForKeys(String[] keys) {
        lock();
        try {
            reloadIfChanged();
            boolean changed = false;
            for (String key : keys) {
                changed |= values.remove(key) != null;
            }
            if (changed) {
                save();
            }
        } finally {
            unlock();
        }
    }

    public void clearAll() {
        lock();
        try {
            values.clear();
            save();
        } finally {
            unlock();
        }
    }

    /** Drops this instance from the open stores; its content is already on disk. */
    public void close() {
        synchronized (instances) {
            instances.remove(file.getAbsolutePath());
        }
    }

    // ---- locking ----

    /** Exclusive access to the store; across processes too in MULTI_PROCESS_MODE. */
    public void lock() {
        lock.lock();
        if (multiProcess && lock.getHoldCount() == 1) {
            try {
                lockChannelFile = new RandomAccessFile(lockFile, "rw");
                fileLock = lockChannelFile.getChannel().lock();
            } catch (IOException e) {
                log(MMKVLogLevel.LevelError, "lock", "file lock failed on " + lockFile + ": " + e);
                closeLockFile();
            }
        }
    }

    public void unlock() {
        if (multiProcess && lock.getHoldCount() == 1) {
            closeLockFile();
        }
        lock.unlock();
    }

    private void closeLockFile() {
        try {
            if (fileLock != null) {
                fileLock.release();
            }
            if (lockChannelFile != null) {
                lockChannelFile.close();
            }
        } catch (IOException e) {
            log(MMKVLogLevel.LevelWarning, "unlock", "file unlock failed on " + lockFile + ": " + e);
        }
        fileLock = null;
        lockChannelFile = null;
    }

    // ---- storage ----

    private Object get(String key) {
        lock.lock();
        try {
            reloadIfChanged();
            return values.get(key);
        } finally {
            lock.unlock();
        }
    }

    /** A null value removes the key. */
    private boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        lock();
        try {
            reloadIfChanged();
            if (value == null) {
                if (values.remove(key) == null) {
                    return true;
                }
            } else {
                values.put(key, value);
            }
            return save();
        } finally {
            unlock();
        }
    }

    private void reloadIfChanged() {
        if (multiProcess && (file.lastModified() != loadedModified || file.length() != loadedLength)) {
            load();
        }
    }

    private void load() {
        values.clear();
        actualSize = 0;
        loadedModified = file.lastModified();
        loadedLength = file.length();
        if (!file.exists()) {
            return;
        }
        byte[] payload;
        boolean damaged = false;
        try {
            ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
            if (in.getInt() != MAGIC) {
                throw new IOException("not a store file");
            }
            boolean encrypted = in.get() == 1;
            byte[] iv = null;
            if (encrypted) {
                iv = new byte[KEY_LENGTH];
                in.get(iv);
            }
            int length = in.getInt();
            long crc = in.getLong();
            if (length < 0 || length != in.remaining()) {
                if (strategy(true) == MMKVRecoverStrategic.OnErrorDiscard) {
                    return;
                }
                length = Math.max(0, Math.min(length, in.remaining()));
                damaged = true;
            }
            payload = new byte[length];
            in.get(payload);
            if (encrypted) {
                if (cryptKey == null) {
                    log(MMKVLogLevel.LevelError, "load", mmapID + " is encrypted, no key given");
                    return;
                }
                payload = cipher(Cipher.DECRYPT_MODE, iv).doFinal(payload);
            }
            CRC32 check = new CRC32();
            check.update(payload);
            if (!damaged && check.getValue() != crc) {
                if (strategy(false) == MMKVRecoverStrategic.OnErrorDiscard) {
                    return;
                }
                damaged = true;
            }
        } catch (IOException | BufferUnderflowException | GeneralSecurityException e) {
            log(MMKVLogLevel.LevelError, "load", "cannot read " + file + ": " + e);
            return;
        }
        actualSize = payload.length;
        try {
            readEntries(ByteBuffer.wrap(payload));
        } catch (RuntimeException e) {
            // only a damaged file that is to be recovered gets here: keep what was read
            log(MMKVLogLevel.LevelWarning, "load", mmapID + ": recovered " + values.size()
                    + " entries, the rest is damaged");
        }
        log(MMKVLogLevel.LevelDebug, "load", mmapID + ": " + values.size() + " entries"
                + (damaged ? " (recovered)" : ""));
    }

    private MMKVRecoverStrategic strategy(boolean lengthError) {
        MMKVHandler h = handler;
        log(MMKVLogLevel.LevelError, "load", mmapID + (lengthError ? ": file length error" : ": CRC check failed"));
        if (h == null) {
            return MMKVRecoverStrategic.OnErrorDiscard;
        }
        return lengthError ? h.onMMKVFileLengthError(mmapID) : h.onMMKVCRCCheckFail(mmapID);
    }

    private void readEntries(ByteBuffer in) {
        int count = in.getInt();
        for (int i = 0; i < count; i++) {
            String key = readString(in);
            byte type = in.get();
            Object value;
            switch (type) {
                case T_BOOL: value = in.get() != 0; break;
                case T_INT: value = in.getInt(); break;
                case T_LONG: value = in.getLong(); break;
                case T_FLOAT: value = in.getFloat(); break;
                case T_DOUBLE: value = in.getDouble(); break;
                case T_STRING: value = readString(in); break;
                case T_STRING_SET: {
                    int n = in.getInt();
                    if (n < 0 || n > in.remaining()) {
                        throw new IllegalStateException("bad set size");
                    }
                    Set<String> set = new LinkedHashSet<>();
                    for (int j = 0; j < n; j++) {
                        set.add(readString(in));
                    }
                    value = set;
                    break;
                }
                case T_BYTES: value = readBytes(in); break;
                case T_PARCEL: value = new ParcelBytes(readBytes(in)); break;
                default: throw new IllegalStateException("bad type " + type);
            }
            values.put(key, value);
        }
    }

    private static byte[] readBytes(ByteBuffer in) {
        int n = in.getInt();
        if (n < 0 || n > in.remaining()) {
            throw new IllegalStateException("bad length");
        }
        byte[] bytes = new byte[n];
        in.get(bytes);
        return bytes;
    }

    private static String readString(ByteBuffer in) {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private boolean save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeString(out, e.getKey());
                writeValue(out, e.getValue());
            }
            out.flush();
            byte[] payload = bytes.toByteArray();
            CRC32 crc = new CRC32();
            crc.update(payload);

            ByteArrayOutputStream fileBytes = new ByteArrayOutputStream();
            DataOutputStream header = new DataOutputStream(fileBytes);
            header.writeInt(MAGIC);
            header.writeByte(cryptKey != null ? 1 : 0);
            byte[] stored = payload;
            if (cryptKey != null) {
                byte[] iv = new byte[KEY_LENGTH];
                new SecureRandom().nextBytes(iv);
                header.write(iv);
                stored = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(payload);
            }
            header.writeInt(stored.length);
            header.writeLong(crc.getValue());
            header.write(stored);
            header.flush();

            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(fileBytes.toByteArray());
                fos.getFD().sync();
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
            actualSize = payload.length;
            loadedModified = file.lastModified();
            loadedLength = file.length();
            return true;
        } catch (IOException | GeneralSecurityException e) {
            log(MMKVLogLevel.LevelError, "save", "cannot write " + file + ": " + e);
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v instanceof Boolean) {
            out.writeByte(T_BOOL);
            out.writeByte((Boolean) v ? 1 : 0);
        } else if (v instanceof Integer) {
            out.writeByte(T_INT);
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte(T_LONG);
            out.writeLong((Long) v);
        } else if (v instanceof Float) {
            out.writeByte(T_FLOAT);
            out.writeFloat((Float) v);
        } else if (v instanceof Double) {
            out.writeByte(T_DOUBLE);
            out.writeDouble((Double) v);
        } else if (v instanceof String) {
            out.writeByte(T_STRING);
            writeString(out, (String) v);
        } else if (v instanceof Set) {
            Set<String> set = (Set<String>) v;
            out.writeByte(T_STRING_SET);
            out.writeInt(set.size());
            for (String s : set) {
                writeString(out, s == null ? "" : s);
            }
        } else if (v instanceof byte[]) {
            out.writeByte(T_BYTES);
            writeBytes(out, (byte[]) v);
        } else {
            out.writeByte(T_PARCEL);
            writeBytes(out, ((ParcelBytes) v).bytes);
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        writeBytes(out, s.getBytes(StandardCharsets.UTF_8));
    }

    private Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(mode, new SecretKeySpec(cryptKey, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static void log(MMKVLogLevel level, String function, String message) {
        if (level.ordinal() < logLevel.ordinal() || level == MMKVLogLevel.LevelNone) {
            return;
        }
        MMKVHandler h = handler;
        if (h != null && h.wantLogRedirecting()) {
            h.mmkvLog(level, "MMKV.java", 0, function, message);
            return;
        }
        switch (level) {
            case LevelDebug: Log.d(TAG, message); break;
            case LevelInfo: Log.i(TAG, message); break;
            case LevelWarning: Log.w(TAG, message); break;
            default: Log.e(TAG, message); break;
        }
    }

    /** A Parcelable's marshalled bytes, kept apart from plain byte arrays. */
    private static final class ParcelBytes {
        final byte[] bytes;

        ParcelBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
