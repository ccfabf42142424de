/*
 * Holds common event fields in two SparseArrays, one for text and one for numbers, keyed by the
 * int constants below; writing a key again replaces its earlier value.
 */
package com.dalveren.livetechtrackreport.data;

import android.util.SparseArray;

public class EventParams {

  /**
   * Text keys and number keys are counted separately, so USER_ID and OP_NAME both being 0 is fine
   * as long as each goes only through its own put method.
   */
  public static final int USER_ID = 0;
  public static final int OP_NAME = 0;
  public static final int DEVICE_MODEL = 1;
  public static final int OS_TYPE = 1;
  public static final int REGION = 2;
  public static final int APP_ID = 3;
  public static final int OS = 4;
  public static final int API_VERSION = 2;
  public static final int IMEI = 5;
  public static final int TRACE_ID = 6;

  public static final int APP_VERSION = 7;
  public static final int NETWORK_SIGNAL_STRENGTH_LEVEL = 3;
  public static final int NETWORK_SIGNAL_STRENGTH = 4;
  public static final int NETWORK_TYPE = 5;
  public static final int NETWORK_SUBTYPE = 6;
  public static final int SSID = 8;

  public SparseArray<String> stringParams;
  public SparseArray<Long> longParams;

  public EventParams(int stringSize, int longSize) {
    stringParams = new SparseArray<>(stringSize);
    longParams = new SparseArray<>(longSize);
    new ThreadSafeList<>();
  }

  /**
   * Widens to long, so int and long fields share the number array and key space.
   */
  public void putInt(int key, int value) {
    longParams.put(key, (long) value);
  }

  public void putLong(int key, long value) {
    longParams.put(key, value);
  }

  public void putString(int key, String value) {
    stringParams.put(key, value);
  }
}
