/*
 * Maps a bundle key to an AppVersion by reading its integer code from one of five per-region
 * tables filled in the static block. getRnVer asks getVerByRegion, which takes the table from
 * getMapByRegion and looks the key up. A null table or a missing key reaches the caller as null,
 * not as an exception.
 */
package com.dalveren.app.react;

import com.dalveren.react.sdk.packagemanager.app.AppVersion;

import java.util.HashMap;
import java.util.Map;

public class DecentralRnBundleInfo {
    /**
     * Bundle keys used in the region tables; a lookup must pass one of these exact strings to find
     * a code.
     */
    public final static String KEY_SHOPEE_PAY = "shopeepay";
    public final static String KEY_MERCHANT_FOOD = "merchant-food";
    public final static String KEY_PARTNER = "partner";
    public final static String KEY_COMMON = "common";
    public final static String KEY_PAY_MERCHANT = "shopeepay-merchant";

    /**
     * The tables hold different keys: thMap has shopeepay-merchant but no shopeepay, and the other
     * four tables have it the other way round.
     */
    private static final HashMap<String, Integer> thMap = new HashMap<>();
    private static final HashMap<String, Integer> idMap = new HashMap<>();
    private static final HashMap<String, Integer> phMap = new HashMap<>();
    private static final HashMap<String, Integer> myMap = new HashMap<>();
    private static final HashMap<String, Integer> sgMap = new HashMap<>();

    static {

        thMap.put(KEY_COMMON, 66);
        thMap.put(KEY_MERCHANT_FOOD, 75);
        thMap.put(KEY_PARTNER, 71);
        thMap.put(KEY_PAY_MERCHANT, 84);

        idMap.put(KEY_COMMON, 68);
        idMap.put(KEY_MERCHANT_FOOD, 79);
        idMap.put(KEY_SHOPEE_PAY, 82);
        idMap.put(KEY_PARTNER, 73);

        sgMap.put(KEY_COMMON, 65);
        sgMap.put(KEY_MERCHANT_FOOD, 77);
        sgMap.put(KEY_SHOPEE_PAY, 80);
        sgMap.put(KEY_PARTNER, 70);

        myMap.put(KEY_COMMON, 69);
        myMap.put(KEY_MERCHANT_FOOD, 76);
        myMap.put(KEY_SHOPEE_PAY, 83);
        myMap.put(KEY_PARTNER, 74);

        phMap.put(KEY_COMMON, 67);
        phMap.put(KEY_MERCHANT_FOOD, 78);
        phMap.put(KEY_SHOPEE_PAY, 81);
        phMap.put(KEY_PARTNER, 72);

    }

  /**
   * With thMap selected, "partner" would yield AppVersion("partner", 71), while "shopeepay" would
   * yield null.
   */
  public static AppVersion getRnVer(String verName) {
      Integer verCode = getVerByRegion(verName);
      if(verCode == null) {
          return null;
      }
       return new AppVersion(verName,verCode);
    }

    /**
     * A null verName reaches HashMap.get, which returns null because no table has a null key.
     */
    private static Integer getVerByRegion(String verName) {
        Map<String, Integer> regionMap = getMapByRegion();
        if(regionMap == null) {
            return null;
        }
        return regionMap.get(verName);
    }

    // No region map is selected, so no bundle version is ever resolved
    private static HashMap<String, Integer> getMapByRegion() {
        return null;
    }
  
}
