/*
 * Holds one fixed lookup table from integer keys to integer values; get returns null for any key
 * not listed, such as 5.
 */
package com.dalveren.multifunctionalcamera.react;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OrientationMap {

   public static final Map<Integer, Integer> orientationMap = MapsKt.mapOf(
      TuplesKt.to(0, 10),
      TuplesKt.to(1, 12),
      TuplesKt.to(2, 13),
      TuplesKt.to(3, 14),
      TuplesKt.to(6, 15),
      TuplesKt.to(4, 16));

   public static final Map<Integer, Integer> getOrientationMap() {
      return orientationMap;
   }
}
