/*
 * Reads typed configuration values for one namespace from a KvStorage, where every value is stored
 * as a string and parsed on each read. The numeric and boolean getters share one pattern. A
 * missing or empty string yields the caller's default, and a parse failure prints the stack trace
 * and also yields the default. getFilePath turns a stored URL into a local path under the
 * namespace directory. close releases the backing storage held in the storage field.
 */
package com.dalveren.ccms;

import androidx.annotation.WorkerThread;

import com.dalveren.ccms.storage.KvStorage;
import com.dalveren.ccms.util.CachePaths;
import com.dalveren.ccms.util.HashUtil;

import java.io.File;

@WorkerThread
public final class ConfigReader {

    public final String namespace;
    public final KvStorage storage;

    public ConfigReader(String ns, KvStorage storage) {
        this.namespace = ns;
        this.storage = storage;
    }

    public final String getString(String key) {
        return storage.getString(key);
    }

    public final String getStringWithDefault(String key, String defaultValue) {
        return storage.getStringWithDefault(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        String value = storage.getString(key);
        if (value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            // Integer.parseInt rejects values such as "12.5" or anything above 2147483647, so
            // those return defaultValue instead of being truncated.
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public final long getLong(String key, long defaultValue) {
        String value = storage.getString(key);
        if (value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public final double getDouble(String key, double defaultValue) {
        String value = storage.getString(key);
        if (value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            // Accepts forms such as "1e3" (1000.0) and "NaN"; any string that fails to parse falls
            // back to defaultValue.
            return Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        String value = storage.getString(key);
        if (value == null || value.length() == 0) {
            return defaultValue;
        }
        // Numeric values count as true when non-zero; otherwise fall back to "true"/"false".
        try {
            // "0" gives false and "2" gives true; a non-numeric value like "true" throws here, is
            // printed, and moves on to the text check below.
            int n = Integer.parseInt(value);
            return n != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only "true" in any letter case gives true; "yes", "1.0" or "true " with a trailing
            // space all give false, not defaultValue.
            return Boolean.parseBoolean(value);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    // Local file for the stored URL: namespace directory plus the MD5 of the URL.
    public final String getFilePath(String key) {
        String downloadUrl = getStringWithDefault(key, "");
        // An absent key yields "" through the default, so no path is built for an unset URL.
        if (downloadUrl == null || downloadUrl.length() == 0) {
            return "";
        }
        String parentPath = CachePaths.getNamespaceDir(storage.getRootPath(), namespace);
        // The same URL always maps to the same file name, a 32-character lowercase hex digest.
        return parentPath + File.separator + HashUtil.stringMd5(downloadUrl);
    }

    @WorkerThread
    public final void close() {
        storage.close();
    }
}
