/*
 * Turns a string key into the lowercase hex form of its SHA-256 digest, and keeps up to 100 recent
 * results in an LRU cache so repeated keys skip hashing. Reads and writes of the cache each lock
 * on the cache, while the hashing itself runs outside the lock.
 */
package com.dalveren.sz.mediasdk.file.cache.util;

import android.text.TextUtils;
import android.util.LruCache;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestKeyCache {

    public final LruCache<String, String> digestCache = new LruCache<>(100);

    public String hashKey(String key) {
        if (TextUtils.isEmpty(key)) {
            // Null or empty keys return an empty string and are never hashed or cached.
            return "";
        }
        String ret;
        synchronized (digestCache) {
            ret = digestCache.get(key);
        }
        if (ret == null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");                digest.update(key.getBytes("UTF-8"));
                byte[] bytes = digest.digest();
                ret = HexSerialUtils.toHexSynchronized(bytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            synchronized (digestCache) {
                digestCache.put(key, ret);
            }
        }
        return ret;
    }

}
