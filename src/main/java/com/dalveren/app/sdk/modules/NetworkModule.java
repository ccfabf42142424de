package com.dalveren.app.sdk.modules;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.sdk.modules.app.network.NetworkProvider;

import okhttp3.OkHttpClient;

/**
 * Hands the SDK the app's shared OkHttpClient from the application component.
 */
public class NetworkModule implements NetworkProvider {

  @Override
  public OkHttpClient getHttpClient() {
    return ShopeeApplication.get().getComponent().okHttpClient();
  }
}
