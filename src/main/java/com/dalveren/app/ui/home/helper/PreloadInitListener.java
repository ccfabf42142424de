/*
 * Bridges ReactSDK's init callback to the preload helper: onReady forwards to onSdkReady, which
 * starts loading the bundle.
 */
package com.dalveren.app.ui.home.helper;

import com.dalveren.react.sdk.config.InitListener;

public final class PreloadInitListener implements InitListener {
 public final FoodyBundlePreloadHelper helper;

 public PreloadInitListener(FoodyBundlePreloadHelper helper) {
  this.helper = helper;
 }

 @Override
 public final void onReady() {
  this.helper.onSdkReady();
 }
}
