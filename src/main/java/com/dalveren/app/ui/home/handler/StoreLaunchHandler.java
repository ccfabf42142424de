/*
 * Turns an install referrer into an in-app redirect. While resumed, it listens through an
 * InstallRefBusListener; onInstallRef parses the ref, redirects the home activity to the decoded
 * link and marks the install ref as used in the login store.
 */
package com.dalveren.app.ui.home.handler;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.Navigator;

import java.util.HashMap;
import java.util.Map;

public class StoreLaunchHandler extends IBaseHandler {

  public boolean launched = false;

  public final HomeActivity homeActivity;

  public final LoginStore store;

  public EventSubscriber installRefListener;

  public StoreLaunchHandler(HomeActivity homeActivity,
      LoginStore store,
      Navigator navigator) {
    this.homeActivity = homeActivity;
    this.store = store;
    this.installRefListener = new InstallRefBusListener(this);
  }

  /**
   * Returns the Base64-decoded af_sub1 query value only when that value's own query has version=1.
   * Empty input, missing parts, other versions and any thrown exception all give null. If af_sub1
   * decodes to "a?version=1" the result is "a?version=1", while "a?version=2" or "a" gives null.
   */
  public static String parseInstallRef(String ref) {
    if (TextUtils.isEmpty(ref)) {
      return null;
    }
    try {
      Map<String, String> parameters = new HashMap<>();
      ActivityLauncher.parseQuery(ActivityLauncher.extractQuery(ref), parameters);

      if (parameters.containsKey("af_sub1")) {
        String afSub1 = new String(Base64.decode(parameters.get("af_sub1"), 0));
        Map<String, String> afSub1Map = new HashMap<>();
        // Only the text between the first and second question marks is parsed as the inner query.
        String[] afUrls = afSub1.split("\\?");
        if (afUrls.length >= 2) {
          ActivityLauncher.parseQuery(afUrls[1], afSub1Map);
          if (afSub1Map.containsKey("version")) {
            try {
              if (Integer.parseInt(afSub1Map.get("version")) == 1) {
                return afSub1;
              }
            } catch (Exception ignored) {
              return null;
            }
          }
        }
      }
    } catch (Throwable ignored) {
    }

    return null;
  }

  public void onInstallRef(String ref) {
    if (launched) {
      return;
    }
    String redirectText = parseInstallRef(ref);
    if (!TextUtils.isEmpty(redirectText)) {
      // For the redirect text "a?version=1" the activity is sent to
      // "a?version=1&indicator=threeDots"; the store is marked only after a redirect happens.
      String updatedRef = redirectText + "&indicator=threeDots";
      homeActivity.redirect(updatedRef);
      this.store.markInstallRefUsed();
    }
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    this.installRefListener.unregisterUI();
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    this.installRefListener.registerUI();
  }
}
