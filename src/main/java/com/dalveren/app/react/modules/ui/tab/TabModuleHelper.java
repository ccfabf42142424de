/*
 * Deprecated helper that turns a JSON dim request into a colour and hands it to the activity when
 * that activity is a StateListener and accepts the page. The outcome goes back to JavaScript as a
 * JSON string whose status is 0 on success and 1 when there is no listener or it declines the
 * page.
 */
package com.dalveren.app.react.modules.ui.tab;

import android.app.Activity;
import android.graphics.Color;

import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.util.StateListener;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.DimActionBarMessage;

@Deprecated
public class TabModuleHelper extends ShopeeReactBaseModuleHelper {

  private static final String TAG = "TabModuleHelper";

  /**
   * Resolves with JSON text such as {"status":0}, not a map, so the JavaScript side has to parse
   * it.
   */
  private void resolvePromise(Promise promise, int status) {
    JsonObject response = new JsonObject();
    response.addProperty("status", status);
    promise.resolve(response.toString());
  }

  public void dimTabBar(Activity activity, int page, String data, Promise promise) {
    DimActionBarMessage message = WebRegister.GSON.fromJson(data, DimActionBarMessage.class);

    if (activity != null && activity instanceof StateListener) {
      StateListener listener = (StateListener) activity;

      int color = 0;
      if (message.isDim) {
        try {
          if (!message.color.startsWith("#")) {
            message.color = "#" + message.color;
          }

          int rgbColor = Color.parseColor(message.color);
          // Alpha arrives as a fraction and is scaled to 0..255 with truncation; for example 0.5
          // gives 127.
          int alphaValue = (int) (255 * message.alpha);
          color = Color.argb(alphaValue, Color.red(rgbColor), Color.green(rgbColor), Color.blue(rgbColor));
        } catch (IllegalArgumentException ignored) {
          // unparsable color: no dimming color
        }
      }

      if (listener.canHandle(page)) {
        listener.onResult(message.isDim, color);
        resolvePromise(promise, 0);
      } else {
        resolvePromise(promise, 1);
      }
    } else {
      resolvePromise(promise, 1);
    }
  }

}
