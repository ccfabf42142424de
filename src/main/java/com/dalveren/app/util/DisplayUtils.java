/*
 * Converts dp and sp to pixels with the system display metrics, adding 0.5 to round: 10 dp at
 * density 2.625 gives 26.75, then 26.
 */
package com.dalveren.app.util;

import android.content.res.Resources;

public class DisplayUtils {
  public static int dpToPx(float dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  public static int spToPx(float sp) {
    return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
  }
}
