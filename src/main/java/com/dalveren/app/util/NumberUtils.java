/*
 * Narrows a long to int by cast, keeping its low 32 bits.
 */
package com.dalveren.app.util;

public class NumberUtils {

  public static int longToInt(String caller, long value) {
    return (int) value;
  }
}
