/*
 * Opens a YouTube video for a bridge request, either outside the app or in the in-app player
 * together with the settings store. Its navigator and config are filled by the host's injector in
 * the constructor, so both are set before openYoutubeVideo can run.
 */
package com.dalveren.app.react.modules.ui.video;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.OpenYoutubeVideoMessage;

import javax.inject.Inject;

public class VideoPlayerModuleHelper extends ShopeeReactBaseModuleHelper {

  private static final String TAG = "VideoPlayerModuleHelper";

  @Inject
  public Navigator mNavigator;

  @Inject
  public SettingConfigStore mConfig;

  public VideoPlayerModuleHelper(IShopeeReactHost host) {
    // The host must supply a working injector by the time this helper is built, since the fields
    // are used without null checks.
    host.getInjector().inject(this);
  }

  public void openYoutubeVideo(Activity activity, String data, Promise promise) {
    OpenYoutubeVideoMessage message = WebRegister.GSON.fromJson(data, OpenYoutubeVideoMessage.class);
    if (message.openExternalLink) {
      mNavigator.openYoutubeExternally(message.videoID);
    } else {
      mNavigator.openYoutubeVideo(message.videoID, mConfig);
    }

    JsonObject response = new JsonObject();
    // Status is 1 whenever the navigator call returns; the activity parameter is not used.
    response.addProperty("status", 1);
    promise.resolve(response.toString());
  }

}
