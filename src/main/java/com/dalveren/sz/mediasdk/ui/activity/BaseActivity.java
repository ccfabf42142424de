/*
 * Base screen for the media pages: onCreate gets the audio manager, starts Fresco if needed,
 * colours the navigation bar, then fetches the SDK lifecycle and navigator modules, registers
 * default callbacks and subscribes to the EventBus. Each later lifecycle step is forwarded to the
 * lifecycle module, and onDestroy releases resources and unsubscribes. setContentView wraps every
 * subclass layout in a shared base layout. Subclasses supply a session id, and a finish message on
 * the bus carrying that id closes the page.
 */
package com.dalveren.sz.mediasdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.JsonObject;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.ui.lifecycle.LifecycleModule;
import com.dalveren.sdk.modules.ui.navigator.IntentHelper;
import com.dalveren.sdk.modules.ui.navigator.Navigator;
import com.dalveren.sdk.modules.ui.navigator.interfaces.NavigationResultListener;
import com.dalveren.sdk.modules.ui.navigator.interfaces.NavigationResultCallback;
import com.dalveren.sz.mediasdk.ColorRes;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.callbackframework.CallbackListener;
import com.dalveren.sz.mediasdk.callbackframework.CallbackProvider;
import com.dalveren.sz.mediasdk.permission.PermissionRequest;
import com.dalveren.sz.mediasdk.ui.MediaActivityFinishMsg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends FragmentActivity
    implements NavigationResultListener, NavigationResultCallback, CallbackProvider {
  /**
   * Keyed by the listener's class name joined to its getKey value; putting the same key again
   * replaces the earlier listener.
   */
  public final Map<String, CallbackListener> callbacks = new HashMap<>();

  public LifecycleModule activityLifecycle;
  public Navigator navigator;

  public FrameLayout notchContainer;
  public FrameLayout contentContainer;

  public AudioManager audioManager;

  public Context context;

  /**
   * Parses the launching intent again on every call, so the result reflects the intent currently
   * set.
   */
  public JsonObject getIntentData() {
    return IntentHelper.parsePushData(getIntent());
  }

  /**
   * Compared with the session id of each finish message; only an exact match finishes this page.
   */
  public abstract String getSessionId();

  /**
   * When true, onResumeExtra runs on every resume, not just the first.
   */
  public abstract boolean shouldRefreshOnResume();

  /**
   * Return true to swallow the back key in onKeyDown and skip the default back handling.
   */
  public boolean isBackHandled() {
    return false;
  }

  /**
   * Frees what the page holds (players, processors, presenters); called from onDestroy with
   * whether the page is finishing. True when the page released something.
   */
  public boolean releaseResources(boolean force) {
    return false;
  }

  /**
   * Attaches into contentContainer, which setContentView assigns just before calling this.
   */
  public final void inflateLayout(int layout) {
    LayoutInflater.from(this).inflate(layout, contentContainer, true);
  }

  public final void requestMusicFocus() {
    // Transient focus is requested only when music is already playing; the null listener means
    // later focus changes are not reported here.
    if (audioManager != null && audioManager.isMusicActive()) {
      audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
  }

  /**
   * Null means no defaults; registerCallbacks ignores a null or empty list.
   */
  public List<CallbackListener> getDefaultCallbacks() {
    return null;
  }

  @Override
  public Object getCallback(String key) {
    return callbacks.get(key);
  }

  public void putCallback(String key, CallbackListener callback) {
    callbacks.put(key, callback);
  }

  public void registerCallbacks(List<CallbackListener> list) {
    if (list != null && !list.isEmpty()) {
      for (CallbackListener callback : list) {
        if (callback == null) {
          continue;
        }
        // Null entries were skipped above, so getClass and getKey are safe here; two listeners of
        // one class with equal keys leave only the later one.
        putCallback(callback.getClass().getName() + callback.getKey(), callback);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 16057 is the request code the permission helper uses for the settings screen
    if (requestCode == 16057) {
      PermissionRequest.onSettingsResult();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result other than the settings screen reaches both the fragment machinery and the
      // navigator.
      navigator.onActivityResult(this, requestCode, resultCode, data);
    }
  }

  public void setFullscreenWindow() {
    // The no-title feature must be requested before any content is set, so call this before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    if (!Fresco.hasBeenInitialized()) {
      Fresco.initialize(getApplicationContext());
    }
    // setNavigationBarColor exists only from API 21, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setNavigationBarColor(getResources().getColor(ColorRes.navigationBar));
    }
    super.onCreate(savedInstanceState);
    // Both modules are used by every later lifecycle callback and by onActivityResult, so onCreate
    // must complete before them.
    activityLifecycle = SdkRegistry.getModules().getLifecycleModule();
    navigator = SdkRegistry.getModules().getNavigatorModule();
    activityLifecycle.onActivityCreated(this);
    // A failure to lock portrait is only logged; the page keeps running in whatever orientation it
    // has.
    try {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } catch (Exception e) {
        Log.e("BaseActivity", "setRequestedOrientation error", e);
    }
    context = this;
    registerCallbacks(getDefaultCallbacks());
    // Registration needs the @Subscribe method below; onDestroy undoes it.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // isFinishing is false when the system destroys the page without the user leaving, which lets
    // releaseResources keep or drop state accordingly.
    releaseResources(isFinishing());
    activityLifecycle.onActivityDestroyed(this);
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    activityLifecycle.onActivityResumed(this);
    if (shouldRefreshOnResume()) {
      onResumeExtra();
    }
    // Runs on every resume, after any refresh.
    requestMusicFocus();
  }

  @Override
  public void onPause() {
    super.onPause();
    activityLifecycle.onActivityPaused(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    activityLifecycle.onActivityStopped(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    activityLifecycle.onActivityStarted(this);
  }

  public void onResumeExtra() {}

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // 16056 is the request code the permission helper uses for runtime permissions
    if (requestCode == 16056) {
      // Other request codes fall through to the default handling.
      PermissionRequest.handlePermissionResult(permissions, grantResults);
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the back key is checked; all other keys go to the default handler.
    if (keyCode == KeyEvent.KEYCODE_BACK && isBackHandled()) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnMediaActivityFinishMsg(MediaActivityFinishMsg event) {
    // A null event or empty id never matches; calling equals on the event's id keeps a null
    // getSessionId from throwing.
    if (event != null && !TextUtils.isEmpty(event.sessionId) && event.sessionId.equals(getSessionId())) {
      finish();
    }
  }

  @Override
  public void setContentView(int layout) {
    // The given layout is placed inside the content container of the base layout
    super.setContentView(LayoutIds.baseActivity);

    notchContainer = (FrameLayout) findViewById(IdRes.notchContainer);
    // The tag lets code look the notch container up by tag rather than by id.
    notchContainer.setTag("notch_container");

    contentContainer = (FrameLayout) findViewById(IdRes.contentContainer);
    inflateLayout(layout);
  }

  @Override
  public String getScreenName() {
    // The simple class name of the concrete subclass, so each page reports its own name.
    return this.getClass().getSimpleName();
  }

  @Override
  public void onNavigationResult(int requestCode, String path, JsonObject result) {
  }
}
