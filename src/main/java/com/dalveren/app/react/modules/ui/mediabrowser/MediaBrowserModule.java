package com.dalveren.app.react.modules.ui.mediabrowser;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.react.sdk.activity.IReactHost;

/**
 * Registered with React Native under the JS name "GAMediaBrowser"; the app's helper opens the
 * app's image browser.
 */
@ReactModule(name = "GAMediaBrowser")
public class MediaBrowserModule
    extends com.dalveren.react.sdk.bridge.modules.ui.mediabrowser.MediaBrowserModule {

  public MediaBrowserModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @ReactMethod
  public void startBrowsing(int reactTag, String data, Promise promise) {
    super.startBrowsing(reactTag, data, promise);
  }

  @Override
  public com.dalveren.react.sdk.bridge.modules.ui.mediabrowser.MediaBrowserHelper initHelper(IReactHost host) {
    return new MediaBrowserHelper();
  }
}
