/*
 * Holds report values in two sparse tables keyed by small ints, one for strings and one for
 * numbers, with ints widened to longs when stored. STR_ keys index the string table, and NUM_,
 * USER_ID and BIZ keys index the number table, so matching numbers across the two sets never
 * clash: USER_ID and STR_USER_NAME are both 0 but live in different tables. Reading a key that was
 * never written returns 0 or an empty string.
 */
package com.dalveren.video.feedvideolibrary.report;

import android.util.SparseArray;

public class UploadReporter2 {

    // Keys into the string table
    public static final int STR_USER_NAME = 0;
    public static final int STR_DEVICE_MODEL = 1;
    public static final int STR_REGION = 2;
    public static final int STR_CLIENT_VERSION = 3;
    public static final int STR_CLIENT_IP = 4;
    public static final int STR_COUNTRY = 5;
    public static final int STR_UA = 6;
    public static final int STR_SDK_VERSION = 7;
    public static final int STR_AB_TEST = 8;

    public static final int STR_GET_TOKEN_SERVICE_ID = 9;
    public static final int STR_GET_TOKEN_VID = 10;
    public static final int STR_PRE_UPLOAD_VID = 11;
    public static final int STR_FILE_TRANSFER_SERVICE_ID = 12;
    public static final int STR_FILE_TRANSFER_VID = 13;
    public static final int STR_FILE_TRANSFER_EXTEND_ID = 14;
    public static final int STR_REPORT_VID = 15;

    // Keys into the number table
    public static final int NUM_I_OS = 1;
    public static final int NUM_I_NETWORK = 2;
    public static final int NUM_L_TIMESTAMP = 3;
    public static final int NUM_L_ADJUST_TIMESTAMP = 4;
    public static final int NUM_I_BIZ = 5;
    public static final int NUM_I_SET_ID = 6;

    public static final int NUM_I_PRE_UPLOAD_ACTION_ID = 13;
    public static final int NUM_L_PRE_UPLOAD_COST = 14;

    public static final int NUM_I_GET_TOKEN_ACTION_ID = 9;
    public static final int NUM_L_GET_TOKEN_COST = 10;
    public static final int NUM_I_GET_TOKEN_SERVICE_LEN = 12;

    public static final int NUM_I_FILE_TRANSFER_ACTION_ID = 15;
    public static final int NUM_I_FILE_TRANSFER_SERVICE_INDEX = 16;
    public static final int NUM_I_FILE_TRANSFER_CODE = 17;
    public static final int NUM_I_FILE_TRANSFER_SDK_CODE = 18;
    public static final int NUM_L_FILE_TRANSFER_COST = 19;
    public static final int NUM_L_FILE_TRANSFER_FSIZE = 20;

    public static final int NUM_I_REPORT_ACTION_ID = 21;
    public static final int NUM_L_REPORT_COST = 22;
    public static final int NUM_I_REPORT_CODE = 23;
    public static final int NUM_I_REPORT_SERVICE_INDEX = 24;

    public static final int USER_ID = 0;

    public static final int BIZ = 25;

    public SparseArray<String> stringValues;
    public SparseArray<Long> longValues;

    public UploadReporter2() {
        stringValues = new SparseArray<>();
        longValues = new SparseArray<>();
    }

    /**
     * maxS and maxL are only initial capacities, and each SparseArray grows as keys are added.
     */
    public UploadReporter2(int maxS, int maxL) {
        stringValues = new SparseArray<>(maxS);
        longValues = new SparseArray<>(maxL);
    }

    /**
     * Narrows the stored long. An int written by putInt reads back unchanged (for example -1), but
     * a long such as 4294967296 written by putLong reads back as 0.
     */
    public int getInt(int key) {
        return (int) getLong(key);
    }

    public void putInt(int key, int value) {
        longValues.put(key, (long) value);
    }

    /**
     * A missing key gives 0L rather than null, so callers can unbox the result without a null
     * check.
     */
    public long getLong(int key) {
        return longValues.get(key, 0L);
    }

    public void putLong(int key, long value) {
        longValues.put(key, value);
    }

    /**
     * A missing key gives an empty string, so body and header builders receive "" for anything the
     * caller never set.
     */
    public String getString(int key) {
        return stringValues.get(key, "");
    }

    public void putString(int key, String value) {
        stringValues.put(key, value);
    }

}
