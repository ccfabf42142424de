/*
 * Int-keyed store of report fields held in two separate maps: strings in one, ints and longs
 * together in the other. So string key 0 and long key 0 hold different values, while int key 2 and
 * long key 2 share one slot.
 */
package com.dalveren.sz.picuploadsdk.report;

import android.util.SparseArray;

public class ReportDataStore {

    public SparseArray<String> stringValues;
    public SparseArray<Long> longValues;

    public ReportDataStore(){
        stringValues = new SparseArray<>();
        longValues = new SparseArray<>();
    }

    public ReportDataStore(int keySize, int valueSize) {
        stringValues = new SparseArray<>();
        longValues = new SparseArray<>();
    }

    /**
     * The narrowing cast keeps the low 32 bits, so a stored 4294967301 reads back as 5.
     */
    public int getIntValue(int key) {
        return (int) getLongValue(key);
    }

    public long getLongValue(int key) {
        // A key that was never set reads as 0 here and as "" from getStringValue.
        return longValues.get(key, 0L);
    }

    public String getStringValue(int key) {
        return stringValues.get(key, "");
    }

    public void putIntValue(int key, int value) {
        longValues.put(key, (long) value);
    }

    public void putLongValue(int key, long value) {
        longValues.put(key, value);
    }

    public void putStringValue(int key, String value) {
        stringValues.put(key, value);
    }
}
