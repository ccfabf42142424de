/*
 * App-side implementation of the SDK tab helper, answering three bridge calls by checking which
 * interface the current activity implements. Animation state is read from an AnimatableTab, icon
 * switches are forwarded to a SwitchTabIconListener, and dim requests become an ARGB colour for a
 * StateListener. Each branch resolves the resolver once, falling back to a default value or error
 * response when the activity lacks the interface.
 */
package com.dalveren.app.react.modules.ui.tab;

import android.app.Activity;
import android.graphics.Color;

import com.dalveren.app.ui.home.animation.AnimatableTab;
import com.dalveren.app.ui.home.interfaces.SwitchTabIconListener;
import com.dalveren.app.util.StateListener;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.DimActionBarRequest;
import com.dalveren.react.sdk.bridge.protocol.ShowAnimationInTabResponse;
import com.dalveren.react.sdk.bridge.protocol.SimpleResponse;
import com.dalveren.react.sdk.bridge.protocol.SwitchTabIconRequest;

public class TabModuleHelper2 extends com.dalveren.react.sdk.bridge.modules.ui.tab.TabModuleHelper {

  private static final String TAG = "TabModuleHelper2";

  @Override
  public void getTabShowingAnimation(
      Activity activity, PromiseResolver<DataResponse<ShowAnimationInTabResponse>> resolver) {
    // A null activity or one without animation support reports false rather than an error.
    if (activity != null && activity instanceof AnimatableTab) {
      AnimatableTab animatableActivity = (AnimatableTab) activity;
      resolver.resolve(DataResponse.success(new ShowAnimationInTabResponse(animatableActivity.isAnimating())));
    } else {
      resolver.resolve(DataResponse.success(new ShowAnimationInTabResponse(false)));
    }
  }

  @Override
  public void switchTabIcon(
      Activity activity, SwitchTabIconRequest request, PromiseResolver<DataResponse> resolver) {
    if (activity != null && activity instanceof SwitchTabIconListener) {
      SwitchTabIconListener listener = (SwitchTabIconListener) activity;
      listener.onSwitchTabIcon(request);
      resolver.resolve(DataResponse.success());
    } else {
      // Unlike the other two methods, a missing listener here yields an error response instead of
      // a status code.
      resolver.resolve(DataResponse.error());
    }
  }

  @Override
  public void dimTabBar(
      Activity activity,
      int page,
      DimActionBarRequest data,
      PromiseResolver<SimpleResponse> resolver) {
    if (activity != null && activity instanceof StateListener) {
      StateListener listener = (StateListener) activity;

      int color = 0;
      if (data.isDim) {
        try {
          // Bare hex such as "FF0000" gets a leading "#", since Color.parseColor needs it for hex
          // input.
          if (!data.color.startsWith("#")) {
            data.color = "#" + data.color;
          }

          int rgbColor = Color.parseColor(data.color);
          int alphaValue = (int) (255 * data.alpha);
          // Keeps the parsed red, green and blue but replaces any alpha from the string; a colour
          // that fails to parse leaves 0, which is fully transparent black.
          color =
              Color.argb(alphaValue, Color.red(rgbColor), Color.green(rgbColor), Color.blue(rgbColor));
        } catch (IllegalArgumentException ignored) {
          // unparsable color: no dimming color
        }
      }

      if (listener.canHandle(page)) {
        listener.onResult(data.isDim, color);
        resolver.resolve(SimpleResponse.with(0));
      } else {
        resolver.resolve(SimpleResponse.with(1));
      }
    } else {
      resolver.resolve(SimpleResponse.with(1));
    }
  }
}
