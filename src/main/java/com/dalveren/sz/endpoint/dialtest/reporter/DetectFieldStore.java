/*
 * Keeps indexed message fields in two sparse maps, one for strings and one shared by ints and
 * longs, so putInt(7) and putLong(7) overwrite the same slot.
 */
package com.dalveren.sz.endpoint.dialtest.reporter;

import android.util.SparseArray;

/**
 * 收集message的状态 准备创建消息
 *
 */
public class DetectFieldStore {
    // string
    public SparseArray<String> SparseString = new SparseArray<>();
    // long
    public SparseArray<Long> longIndex = new SparseArray<>();

    public DetectFieldStore() {
        new SparseArray<>();
    }

    public int getInt(int index) {
        // Narrows the stored long; a missing index yields 0.
        return (int) getLong(index);
    }

    public long getLong(int index) {
        return longIndex.get(index, 0L);
    }

    public String getString(int index) {
        // A missing index yields an empty string rather than null.
        return SparseString.get(index, "");
    }

    public void putString(int index, String value) {
        SparseString.put(index, value);
    }

    public void putLong(int index, long value) {
        longIndex.put(index, value);
    }

    public void putInt(int index, int value) {
        longIndex.put(index, Long.valueOf(value));
    }

    public DetectFieldStore(int intCapacity, int stringCapacity) {
        new SparseArray<>();
        new SparseArray<>();
    }
}
