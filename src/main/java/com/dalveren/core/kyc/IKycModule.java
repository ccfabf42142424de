/*
 * ARouter provider that supplies two navigation routes and builds the React Native native modules
 * for a given React application context.
 */
package com.dalveren.core.kyc;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dalveren.navigator.routing.BaseRoute;

import java.util.List;

public interface IKycModule extends IProvider {
  BaseRoute getHomeRoute();

  BaseRoute getKycRoute();

  List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
