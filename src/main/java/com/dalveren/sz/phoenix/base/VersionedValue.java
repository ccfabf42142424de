/*
 * Pairs a value with a version and a timestamp, and decides equality by the version first.
 */
package com.dalveren.sz.phoenix.base;

import androidx.annotation.Nullable;

public class VersionedValue<T> {

    public long timestamp;
    public T value;
    public int version;

    public T getValue() {
        return value;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof VersionedValue)) {
            return false;
        }
        VersionedValue other = (VersionedValue) obj;
        if (this.version != other.getVersion()) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            // Example: two version-3 instances with timestamps 100 and 200 are equal only if this
            // value is non-null and equals the other's value; equal timestamps skip the value
            // check.
            return this.value != null && this.value.equals(other.value);
        }
        return true;
    }
}
