/*
 * Declares focus window detection, driven by app and activity callbacks. These are
 * onAppAttachStart with a begin time, window focus changes, and checks for whether an activity's
 * pause or resume should be skipped. getLog returns a list of strings, and stopFocusWindowModule
 * ends the module.
 */
package com.dalveren.luban.api.focuswindow;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Focus window detection tool: public APIs
 */
public interface FocusWindowModuleApi {


  @NotNull List<String> getLog();

  boolean isSkipPauseActivity(@NotNull Activity activity);

  boolean isSkipResumeActivity(@NotNull Activity activity);

  void onAppAttachStart(@Nullable Application application, long appAttachBeginTime);

  void onWindowFocusChanged(@NotNull Activity activity, boolean hasFocus);

  void setLaunch2Page(@NotNull String name);

  /**
   * Stop focus window module
   */
  void stopFocusWindowModule();
}
