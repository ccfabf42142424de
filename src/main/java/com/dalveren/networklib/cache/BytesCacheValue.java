/*
 * Wraps a byte array as a cache value and returns that same array, not a copy.
 */
package com.dalveren.networklib.cache;

public final class BytesCacheValue implements CacheValue {
    private final byte[] data;

    public BytesCacheValue(byte[] data) {
        this.data = data;
    }

    @Override
    public final byte[] getBytes() {
        return CacheManager.identity(this.data);
    }
}
