package com.dalveren.sdk.util;

import com.google.gson.Gson;

/**
 * Holds a shared Gson instance and an empty JSON object string
 */

public class JsonHelper {

  /**
   * One shared instance, since Gson can be reused across threads once built.
   */
  public static Gson gson = new Gson();
  public static String emptyJson = "{}";

}
