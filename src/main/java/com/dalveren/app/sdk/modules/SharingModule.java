/*
 * SDK sharing module built from the app's Sharing instance. It adds no behavior of its own.
 */
package com.dalveren.app.sdk.modules;

import androidx.annotation.NonNull;

import com.dalveren.sharing.Sharing;

public class SharingModule implements com.dalveren.sdk.modules.ui.sharing.SharingModule {
  public SharingModule(@NonNull Sharing sharingPackage) {}
}
