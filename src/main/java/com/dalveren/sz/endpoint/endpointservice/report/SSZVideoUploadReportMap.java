/*
 * Stores report fields by integer key in four SparseArrays, one per value type, so the same key
 * can hold a string, an integer, a float and a double independently. Booleans and ints share the
 * long array: booleans are stored as 1 or -1, and ints are widened to long. Getters return 0 or an
 * empty string when a key is absent.
 */
package com.dalveren.sz.endpoint.endpointservice.report;

import android.util.Log;
import android.util.SparseArray;

public class SSZVideoUploadReportMap {
    private SparseArray<String> stringReportMap;
    private SparseArray<Long> integerReportMap;
    private SparseArray<Float> floatReportMap;
    private SparseArray<Double> doubleReportMap;

    private static final long TRUE = 1;
    private static final long FALSE = -1;
    private static final long DEFAULT_LONG = 0;
    private static final String DEFAULT_STRING = "";
    private static final float DEFAULT_FLOAT = 0;
    private static final double DEFAULT_DOUBLE = 0;
    private static final String TAG = "SSZVideoUploadReportMap";

    public SSZVideoUploadReportMap(int longSize, int floatSize) {
        stringReportMap = new SparseArray<>();
        integerReportMap = new SparseArray<>();
        floatReportMap = new SparseArray<>();
        doubleReportMap = new SparseArray<>();
    }

    public SSZVideoUploadReportMap() {
        stringReportMap = new SparseArray<>();
        integerReportMap = new SparseArray<>();
        floatReportMap = new SparseArray<>();
        doubleReportMap = new SparseArray<>();
    }

    public boolean getBoolean(int key) {
        // Only a stored 1 counts as true; -1 and an absent key, which reads as 0, both give false.
        return getLong(key) == TRUE;
    }

    public double getDouble(int key) {
        return doubleReportMap.get(key, DEFAULT_DOUBLE);
    }

    public float getFloat(int key) {
        return floatReportMap.get(key, DEFAULT_FLOAT);
    }

    public int getInteger(int key) {
        // A narrowing cast, so a long outside int range stored with putLong comes back truncated;
        // for example, 4294967297 reads as 1.
        return (int) getLong(key);
    }

    public long getLong(int key) {
        return integerReportMap.get(key, DEFAULT_LONG);
    }

    public String getString(int key) {
        return stringReportMap.get(key, DEFAULT_STRING);
    }

    public void printMap() {
        // Logs only the string and long arrays; floats and doubles are left out.
        Log.w(TAG, stringReportMap.toString() + integerReportMap.toString());
    }

    public void putBoolean(int key, boolean val) {
        // Because booleans share the long array, this replaces any long or int stored under the
        // same key.
        integerReportMap.put(key, val ? TRUE : FALSE);
    }

    public void putDouble(int key, double val) {
        doubleReportMap.put(key, val);
    }

    public void putFloat(int key, float val) {
        floatReportMap.put(key, val);
    }

    public void putInteger(int key, int val) {
        integerReportMap.put(key, (long) val);
    }

    public void putLong(int key, long val) {
        integerReportMap.put(key, val);
    }

    public void putString(int key, String val) {
        stringReportMap.put(key, val);
    }

    /**
     * With override false, the new value is appended after a semicolon to an existing value
     * shorter than 50000 characters; old "a" and val "b" give "a;b". An absent old value, or one
     * of 50000 characters or more, is replaced.
     */
    public void putString(int key, String val, boolean override) {
        if (!override) {
            String oldVal = stringReportMap.get(key);
            if (oldVal != null && oldVal.length() < 50000) {
                val = oldVal + ";" + val;
            }
        }
        stringReportMap.put(key, val);
    }
}
