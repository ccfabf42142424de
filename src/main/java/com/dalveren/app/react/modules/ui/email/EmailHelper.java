/*
 * Opens the device's email composer for a request sent from JavaScript, optionally attaching an
 * image that must first be saved into the app's image directory. composeEmail parses the JSON
 * request; without an image it goes straight to gotoComposer, otherwise it checks the filename,
 * stores the promise and starts a save, and onImageSaved, fed through the event handler, later
 * opens the composer. The handler is registered in onInit and unregistered in onDestroy, so an
 * image request only completes between those calls. Every outcome resolves the promise with a JSON
 * status of 1 or 0.
 */
package com.dalveren.app.react.modules.ui.email;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.UiThreadUtil;
import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.androidadapt.ScreenAdapter;
import com.dalveren.app.domain.interactor.SaveImageInteractor;
import com.dalveren.app.helper.PermissionHelper;
import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.react.util.HelperLifecycleListener;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.OpenEmailComposer;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class EmailHelper extends ShopeeReactBaseModuleHelper implements HelperLifecycleListener {

  private static final String TAG = "EmailHelper";

  /**
   * email and mPromise hold one request at a time; a new composeEmail call replaces both.
   */
  private OpenEmailComposer email;

  @Inject public SaveImageInteractor mSaveImageInteractor;
  private EventHandler mEventHandler;

  private static final int SUCCESS = 1;
  private static final int FAILED = 0;

  private Promise mPromise;
  private IShopeeReactHost mHost;

  public EmailHelper(IShopeeReactHost host) {
    mHost = host;
    mHost.getInjector().inject(this);

    mEventHandler = EventHandlerFactory.create(this);
  }

  public void composeEmail(String composerParam, Promise promise) {
    email = WebRegister.GSON.fromJson(composerParam, OpenEmailComposer.class);
    if (email == null) {
      reject(promise);
    } else {
      if (email.hasImage()) {
        // The filename is checked before anything is saved, because gotoComposer later builds the
        // attachment path by the same string concatenation.
        if (!isInImageDirectory(email.getImageFilename())) {
          reject(promise);
          return;
        }
        processImage(promise);
      } else {
        gotoComposer(promise);
      }
    }
  }

  // The composer is opened once the image has been saved (see onImageSaved).
  private void processImage(Promise promise) {
    mPromise = promise;

    // From API level M the system write-settings permission is checked; without it the save starts
    // from the permission callback instead of here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.System.canWrite(mHost.getContext())) {
        requestPermission(mHost.getContext(), email.getImageUrl(), email.getImageFilename());
      } else {
        mSaveImageInteractor.saveImage(email.getImageUrl(), email.getImageFilename(), true);
      }
    } else {
      mSaveImageInteractor.saveImage(email.getImageUrl(), email.getImageFilename(), true);
    }
  }

  @Override
  public void onDestroy() {
    mEventHandler.unregister();
  }

  public void onImageSaved(Pair<Boolean, Boolean> data) {
    boolean success = data.first;
    boolean saved = data.second;
    // Only acts while a request is pending and first is true; clearing mPromise before completing
    // means a repeated event cannot complete the same promise twice.
    if (mPromise != null && success) {
      Promise promise = mPromise;
      mPromise = null;
      if (saved) {
        gotoComposer(promise);
      } else {
        reject(promise);
      }
    }
  }

  @Override
  public void onInit() {
    mEventHandler.register();
  }

  @Override
  public void onPause() {
    mEventHandler.unregisterUI();
  }

  @Override
  public void onResume() {
    mEventHandler.registerUI();
  }

  private void gotoComposer(Promise promise) {
    // The intent is started on the UI thread; any exception, such as no installed app handling
    // message/rfc822, resolves with status 0.
    UiThreadUtil.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            try {
              Intent i = new Intent(Intent.ACTION_SEND);
              i.setType("message/rfc822");
              i.putExtra(Intent.EXTRA_SUBJECT, email.getSubject());
              i.putExtra(Intent.EXTRA_TEXT, email.getBody());

              if (email.hasImage()) {
                Uri uri =
                    Uri.fromFile(
                        new File(ImageProcessor.getImageDirectory() + email.getImageFilename()));
                i.putExtra(Intent.EXTRA_STREAM, uri);
              }

              mHost.getContext().startActivity(i);
              resolve(promise);
            } catch (Exception e) {
              reject(promise);
            }
          }
        });
  }

  private static boolean isInImageDirectory(String filename) {
    if (filename == null) {
      return false;
    }
    try {
      String directory = ImageProcessor.getImageDirectory();
      String base = new File(directory).getCanonicalPath();
      String target = new File(directory + filename).getCanonicalPath();
      // Canonical paths resolve .. segments and links, so a filename like ../x.png lands outside
      // the base and fails; the trailing separator stops a sibling folder whose name merely starts
      // with the base name from matching.
      return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  private void reject(Promise promise) {
    // Failure is reported by resolving, not rejecting, the promise, with status 0 in a JSON
    // string.
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("status", FAILED);
    promise.resolve(jsonObject.toString());
  }

  private void resolve(Promise promise) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("status", SUCCESS);
    promise.resolve(jsonObject.toString());
  }

  private void requestPermission(Activity activity, String imageUrl, String filename) {
    // Once permission is granted, permissionAction starts the same save processImage would have
    // started; the popup buttons do nothing.
    PermissionHelper.requestPermission(
        activity,
        ScreenAdapter.permissions,
        512,
        0,
        AppStrings.permissionTitle,
        AppStrings.permissionMessage,
        AppStrings.permissionButton,
        new PermissionHelper.PermissionCallback() {
          @Override
          public void permissionAction() {
            mSaveImageInteractor.saveImage(imageUrl, filename, true);
          }

          @Override
          public void onPopupPositive() {}

          @Override
          public void onPopupNegative() {}
        });
  }
}
