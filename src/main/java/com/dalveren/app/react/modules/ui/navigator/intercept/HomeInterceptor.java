/*
 * Strips the RN_PREFIX marker from URLs to read their path, and maps URLs to home tab identifiers
 * by matching their endings. Both methods are static and stateless, and catch any thrown error to
 * return a fallback value instead.
 */
package com.dalveren.app.react.modules.ui.navigator.intercept;

import android.net.Uri;
import android.text.TextUtils;

public class HomeInterceptor {

  public static final String RN_PREFIX = "@shopee-rn";

  public static String getPathNoQueryString(String url) {
    try {
      // A null url throws here and is caught, so null comes back unchanged.
      Uri uri = Uri.parse(url.replace(RN_PREFIX, ""));
      return TextUtils.isEmpty(uri.getPath()) ? "" : uri.getPath();
    } catch (Throwable tr) {
      return url;
    }
  }

  public static String tryConvertToTabId(String url) {
    try {
      if (TextUtils.isEmpty(url)) {
        return "";
      }

      if (url.endsWith(("@shopee-rn/merchant-food/ORDER").replace(RN_PREFIX, ""))) {
        return "food_order";
      } else if (url.endsWith(("@shopee-rn/merchant-food/MENU").replace(RN_PREFIX, ""))) {
        return "food_menu";
      } else if (url.endsWith(("@shopee-rn/shopeepay/MERCHANT_HOME").replace(RN_PREFIX, ""))) {
        return "shopeepay_merchant_home";
      } else if (url.endsWith(("@shopee-rn/partner/SETTING").replace(RN_PREFIX, ""))) {
        return "partner_setting";
      } else if (url.endsWith(("@shopee-rn/merchant-food/PROMOTIONS").replace(RN_PREFIX, ""))) {
        return "food_promotion";
      } else if (url.endsWith(("@shopee-rn/mystock/MYSTOCK_HOME").replace(RN_PREFIX, ""))) {
        return "my_stock";
      }

    } catch (Throwable tr) {
      return "";
    }

    // A non-empty url that matches no route gets the same empty result as empty input.
    return "";
  }
}
